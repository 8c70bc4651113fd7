/*
 * Robolectric tests for crash and stall capture. The first test replaces
 * CrashReporterImpl.instance to collect reports, installs a recording default handler, builds a
 * CrashHandler and crashes a thread. It then checks that the crash is both reported and passed on
 * to the handler that was in place before. The second test subclasses AnrDetector to record
 * handleAnr calls and feeds it a close-write event for a trace file. It then runs the watchdog
 * thread while the main looper stays idle, drains the looper, and expects exactly the trace signal
 * followed by one stall signal.
 */
package app.anr

import android.os.FileObserver
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnrCaptureTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun uncaughtCrashIsReportedAndHandedToThePreviousHandler() {
        val reports = mutableListOf<JSONObject>()
        CrashReporterImpl.instance = object : CrashReporterImpl() {
            override fun report(json: JSONObject) { reports += json }
        }
        val handedOn = mutableListOf<Throwable>()
        val original = Thread.getDefaultUncaughtExceptionHandler()
        // Installed before CrashHandler is built, so it becomes the previous handler that the
        // crash must reach; the finally block puts the real one back.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        try {
            CrashHandler(context)
            val crash = IllegalStateException("player died")
            // join makes the thread's crash, and its handling, finish before the assertions run.
            Thread { throw crash }.apply { start(); join() }
            assertEquals(listOf<Throwable>(crash), handedOn)
            assertTrue(reports.single().getString("data").contains("player died"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }

    @Test
    fun traceWriteAndStalledMainThreadSignalTheDetector() {
        val signals = mutableListOf<Pair<Int, String?>>()
        val detector = object : AnrDetector(context) {
            override fun handleAnr(code: Int, path: String?) { signals += code to path }
        }
        TraceFileObserver(detector, "/data/anr/", FileObserver.CLOSE_WRITE).onEvent(FileObserver.CLOSE_WRITE, "traces.txt")
        // the main looper is not run meanwhile: the watchdog's counter task never runs, as in a stall
        val watchdog = FileModifyThread(detector, 50).apply { start() }
        Thread.sleep(300)
        // The interrupt ends the watchdog after about 300 ms, and join waits for it to stop before
        // the looper is drained.
        watchdog.interrupt()
        watchdog.join()
        shadowOf(Looper.getMainLooper()).idle()
        // no readable trace file here: one "stalled" signal (code 100) per 20 s
        assertEquals(listOf(200 to "/data/anr/traces.txt", 100 to null), signals)
    }
}
