package com.norrolin.drasazo

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Starts the stand-in backend once for the whole test run and points the app's hosts at it. */
fun startBackend() {
    if (System.getProperty("drasazo.server") == null) {
        System.setProperty("drasazo.server", StubServer.start(0).base() + "/")
    }
}

/** Lets answers that arrive on other threads reach the main thread, until done() or 5 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
