/*
 * Drives ReportQueue against a fake AdRepository whose send result follows serverUp. With the
 * server down, the event is stored, sent once, and its id marked failed. With the server up, the
 * next submit sends the new event and then resends the failed one, leaving storage and the pending
 * queue empty.
 */
package app.report.queue

import app.report.model.AdReportEvent
import lib.ads.sdk.app.core.AdRepository
import lib.ads.sdk.app.core.AdSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportQueueTest {
    @Test
    fun submitStoresTheEventSendsItAndDeletesItOnSuccessOrMarksItOnFailure() {
        val sent = mutableListOf<JSONObject>()
        var serverUp = false
        AdSdk.repository = object : AdRepository() {
            override fun send(json: JSONObject, batchSize: Int): Boolean { sent += json; return serverUp }
        }
        val storage = ReportStorage.getInstance()
        val queue = ReportQueue()
        queue.submit(AdReportEvent().apply { placementId = "901"; errorCode = 3 })
        // Waiting on an empty task on the queue's executor lets the work queued before it run
        // before the checks.
        queue.executor.submit {}.get()
        val id = storage.saved.keys.single()
        assertEquals("901", sent.single().getString("rit"))
        assertEquals(setOf(id), storage.failed)
        serverUp = true
        queue.submit(AdReportEvent().apply { placementId = "902" })
        queue.executor.submit {}.get()
        // the newest goes first, then the failed one again
        assertEquals(listOf("901", "902", "901"), sent.map { it.getString("rit") })
        assertTrue(storage.saved.isEmpty() && storage.failed.isEmpty() && queue.pending.isEmpty())
    }
}
