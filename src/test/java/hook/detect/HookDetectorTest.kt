/*
 * Checks the JSON that HookDetector.collectHookInfo builds for the Robolectric application: 0 for
 * each of the three framework keys, an empty api array, and a vapp key whose value is not checked.
 */
package hook.detect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HookDetectorTest {
    @Test
    fun collectHookInfoGivesItsJson() {
        val json = HookDetector.collectHookInfo(RuntimeEnvironment.getApplication())
        assertEquals(listOf(0, 0, 0), listOf("xposed", "cydia", "frida").map { json.getInt(it) })
        assertEquals(0, json.getJSONArray("api").length())
        assertTrue(json.has("vapp"))
    }
}
