package com.norrolin.drasazo

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Starts the stand-in backend once for the whole test run and points the app's hosts at it. */
fun startBackend() {
    if (System.getProperty("drasazo.server") == null) {
        System.setProperty("drasazo.server", StubServer.start(0).base() + "/")
    }
}

/**
 * Lets answers that arrive on other threads reach the main thread, moving the main clock on as it
 * waits, until done() or 20 s.
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
