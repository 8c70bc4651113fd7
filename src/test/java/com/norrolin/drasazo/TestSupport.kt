package com.norrolin.drasazo

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrolin.drasazo.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Starts the stand-in backend once for the whole test run and points the app's hosts at it. */
fun startBackend() {
    // Only the first call starts a server. Later calls in the same JVM reuse it through the
    // property.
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
        // idleFor moves the main clock 20 ms, running delayed posts. The sleep gives background
        // threads time to deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    // Reached after about 20 s of wall-clock time.
    throw AssertionError("timed out")
}

/** Lays the list out, tall enough for all its rows, and gives its row views. */
fun RecyclerView.laidOutRows(): List<View> {
    // Both specs 0, that is UNSPECIFIED. The 10000 px height binds every row, not only the first
    // screenful.
    measure(0, 0)
    layout(0, 0, 1000, 10000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Starts the main screen, opens the tab [tabId], then recreates the screen as a rotation does. */
fun mainRecreatedOn(tabId: Int): MainActivity {
    startBackend()
    val screen = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
    screen.get().findViewById<View>(tabId).performClick()
    // Runs the tab switch's pending work so the recreated screen restores that tab.
    shadowOf(Looper.getMainLooper()).idle()
    // recreate() gives a new activity instance, not the one clicked above.
    return screen.recreate().get()
}
