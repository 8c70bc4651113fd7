/*
 * Robolectric tests that drive two ad screens through their listener objects, then read the view
 * state those listeners leave behind. The reward test feeds two playback positions of a 30-second
 * video into RewardVideoAdListener.onBuffer. The landing-page test switches
 * LandingPageFullscreenListener on and off, then moves LandingPageDownloadStatusListener from
 * active to idle. Each activity is fully started with setup() before its listener is made, so the
 * listener acts on views that already exist.
 */
package app.video.activity.listener

import android.view.View
import app.ads.sdk.main.core.AdSdk
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoActivityListenersTest {
    @Test
    fun rewardVideoListenerCountsDownShowsSkipAndEndCard() {
        val activity = Robolectric.buildActivity(TTRewardVideoActivity::class.java).setup().get()
        activity.o.videoInfo.duration = 30.0
        activity.J = 10
        // The asserts treat getSkipTime as whole seconds: times 1000 for onBuffer's millisecond
        // position and taken from 30 for the expected text, so 5 gives onBuffer(5000, 30000) and
        // the text 25.
        val skipAt = AdSdk.getSettings().getSkipTime("0")
        val listener = RewardVideoAdListener(activity)

        listener.onBuffer(skipAt * 1000L, 30_000)
        assertEquals((30 - skipAt).toString(), activity.j.text.toString())
        assertEquals(View.VISIBLE, activity.e.visibility)
        assertEquals("跳过", activity.e.text.toString())
        assertEquals(View.GONE, activity.a.visibility)

        // At 10 000 of 30 000 ms the expected text is 30 - 10 = 20.
        listener.onBuffer(10_000, 30_000)
        assertEquals("20", activity.j.text.toString())
        assertEquals(View.VISIBLE, activity.a.visibility)
        assertTrue(TTRewardVideoActivity.f(activity).get())
    }

    @Test
    fun landingPageListenersSwitchFullscreenAndShowDownloadState() {
        val activity = Robolectric.buildActivity(TTVideoLandingPageActivity::class.java).setup().get()
        val fullscreen = LandingPageFullscreenListener(activity)

        fullscreen.onFullscreenChange(true)
        assertEquals(listOf(View.GONE, View.GONE), listOf(activity.webView.visibility, activity.titleBar.visibility))
        // -1 is MATCH_PARENT; leaving fullscreen must bring back the fixed 640 by 360 size.
        assertEquals(-1, activity.videoBox.layoutParams.width)
        fullscreen.onFullscreenChange(false)
        assertEquals(View.VISIBLE, activity.webView.visibility)
        assertEquals(640 to 360, activity.videoBox.layoutParams.let { it.width to it.height })

        val status = LandingPageDownloadStatusListener(activity)
        status.onDownloadActive(100, 10, "game.apk", "Game")
        // 下载中... means downloading; onIdle must restore the activity's own idleText, whatever it
        // holds.
        assertEquals("下载中...", activity.button.text.toString())
        status.onIdle()
        assertEquals(activity.idleText, activity.button.text.toString())
    }
}
