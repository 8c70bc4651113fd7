/*
 * Robolectric tests of the video page VinfoActivity and the player VplayActivity it starts, run
 * against the local backend. Before each test a fresh user code is fetched from VideoApi and
 * stored as acodesign in a cleared kidstreamx preferences file, so each test has its own
 * favourites and history on the server. The helpers open a page and wait for its info, lay out a
 * list row, build a player from an intent the page started, and read the URI the player is on. his
 * reads favourites and history straight from the server to check what the screens sent.
 */
package com.norrolin.drasazo.home.vinfo

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.FavHistoryApi
import app.api.VideoApi
import app.network.RetrofitHolder
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.norrolin.drasazo.R
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.home.vplay.VplayActivity
import com.norrolin.drasazo.model.home.VplayModel
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class VinfoActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)
    /**
     * A getter, so each use builds the client from RetrofitHolder.retrofit as it is then, after
     * setUp has started the backend.
     */
    private val his get() = RetrofitHolder.retrofit.create(FavHistoryApi::class.java)
    private lateinit var code: String

    @Before
    fun setUp() {
        startBackend()
        // blockingFirst waits on this thread for the server's answer, and acode!! fails the setup
        // if the answer carries no code.
        code = RetrofitHolder.retrofit.create(VideoApi::class.java).fetchTempUser("1", "ctu", UUID.randomUUID().toString()).blockingFirst().acode!!
        // clear() drops every earlier key before the new code goes in, all in one synchronous
        // commit.
        prefs.edit().clear().putString("acodesign", code).commit()
    }

    /** The video page as its callers open it (an Intent with vIID), once its info has arrived. */
    private fun open(intent: Intent): ActivityController<VinfoActivity> {
        val page = Robolectric.buildActivity(VinfoActivity::class.java, intent).setup().visible()
        // vinfoModel is set once the info request has answered, so callers always get a page whose
        // details are on screen.
        waitUntil { page.get().vinfoModel != null }
        return page
    }

    /**
     * Opens the page as its callers do, with the video id in the vIID extra.
     */
    private fun open(vid: Int) = open(Intent(app, VinfoActivity::class.java).putExtra("vIID", vid))

    private fun row(activity: VinfoActivity, list: Int, i: Int): View {
        // laidOutRows lays the list out first so its rows exist; an index past the rows shown
        // throws.
        return activity.findViewById<RecyclerView>(list).laidOutRows()[i]
    }

    /**
     * Builds the player, fully started and visible, from an intent the video page started.
     */
    private fun play(intent: Intent) = Robolectric.buildActivity(VplayActivity::class.java, intent).setup().visible()

    /**
     * With no current source the safe call yields null, which toString turns into the text "null",
     * so no endsWith check can match it early.
     */
    private fun playing(vplay: VplayActivity) = (vplay.player!!.mediaSource as ExtractorMediaSource?)?.uri.toString()

    /**
     * Depth-first search for the first TextView showing exactly this text, or null.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { withText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun pageShowsDetailsEpisodesRelatedVideosAndShares() {
        val page = open(101).get()
        assertEquals("小熊波波森林历险", page.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("波波 / 跳跳 / 松鼠老师", page.findViewById<TextView>(R.id.tv_actor).text)
        assertEquals("完结", page.findViewById<TextView>(R.id.tv_state).text)
        // the long description is cut at "[展开]", which shows it all
        val des = page.findViewById<TextView>(R.id.tv_des)
        // The description is long enough to be cut; its single ClickableSpan is the [展开] (expand)
        // link, and its click must show the full v_des.
        assertTrue(des.text.endsWith("[展开]"))
        (des.text as Spanned).getSpans(0, des.text.length, ClickableSpan::class.java).single().onClick(des)
        assertEquals(page.vinfoModel!!.infos.info.v_des, des.text.toString())
        // Five episodes show before the more link is pressed.
        assertEquals(5, page.findViewById<RecyclerView>(R.id.rcy_list).adapter!!.itemCount)
        page.findViewById<View>(R.id.tv_more_1).performClick()
        // Expanding turns the label to 收起 (collapse) and sets the adapter's fullList; collapsing
        // brings back 更多 (more).
        assertEquals(listOf("收起", true), listOf(page.findViewById<TextView>(R.id.tv_tv_more).text, page.playAdapter!!.fullList))
        page.findViewById<View>(R.id.tv_tv_more).performClick()
        assertEquals("更多", page.findViewById<TextView>(R.id.tv_more_1).text)
        // a related video opens its own page
        row(page, R.id.rcy_list_more, 1).performClick()
        // open waits for the related page's info too, so its name can be compared with more[1],
        // the row clicked.
        val related = open(shadowOf(page).nextStartedActivity).get()
        assertEquals(page.vinfoModel!!.infos.more[1].name, related.findViewById<TextView>(R.id.tv_name).text)
        page.findViewById<View>(R.id.iv_share).performClick()
        val share = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, whose text must contain a link.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))
    }

    @Test
    fun favouriteAsksForACodeFirstThenAddsTheVideo() {
        // With no stored code, the first favourite click must fetch a code instead of adding the
        // video.
        prefs.edit().remove("acodesign").commit()
        val page = open(102).get()
        page.findViewById<View>(R.id.iv_fav).performClick()
        // The code fetched by this click, not the one from setUp, owns the favourites checked
        // below.
        waitUntil { prefs.getString("acodesign", "") != "" }
        val asked = prefs.getString("acodesign", "")!!
        // The sleep and idle give any late answer a chance to show a toast; none may appear, and
        // the server list must still be empty.
        Thread.sleep(300); shadowOf(page.mainLooper).idle()
        assertNull(ShadowToast.getLatestToast())
        assertEquals(0, his.fetchFavoritesPage("1", "qf", asked, 1, 10).blockingFirst().info.size)
        page.findViewById<View>(R.id.iv_fav).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        page.findViewById<View>(R.id.tv_fav).performClick()
        // A click on tv_fav once added reports 已收藏 (already a favourite) instead of adding again,
        // so the list holds only 102.
        waitUntil { ShadowToast.getTextOfLatestToast() == "已收藏" }
        assertEquals(listOf(102), his.fetchFavoritesPage("1", "qf", asked, 1, 10).blockingFirst().info.map { it.id })
    }

    @Test
    fun episodePlaysSwitchesQualityAndEpisodeAndRecordsWhereItStopped() {
        val page = open(102).get()
        page.findViewById<View>(R.id.tv_play).performClick()
        // tv_play always starts at episode index 0.
        assertEquals(0, (shadowOf(page).nextStartedActivity.getSerializableExtra("pIID") as VplayModel).currentPosition)
        row(page, R.id.rcy_list, 1).performClick()
        val started = shadowOf(page).nextStartedActivity
        val model = started.getSerializableExtra("pIID") as VplayModel
        // Row 1 is episode index 1 of video 102, named 彩虹小火车, with no saved time (0L).
        assertEquals(listOf(1, 102, "彩虹小火车", 0L), listOf(model.currentPosition, model.vId, model.vName, model.htime))
        val player = play(started)
        val vplay = player.get()
        // the bare link is looked up at /rlink/; quality 0 (流畅) plays the second-lowest height
        waitUntil { playing(vplay).endsWith("/media/102-2/360.mp4") }
        assertEquals("流畅", vplay.findViewById<TextView>(R.id.tv_qxd).text)
        vplay.findViewById<View>(R.id.tv_qxd).performClick()
        // The popup's ListView is reached by following first children down from its decor view;
        // position 3 must pick 超清 (high definition) and the 720 link.
        val qualities = vplay.qualityPopup!!.decorView.let { generateSequence(it) { v -> (v as? ViewGroup)?.getChildAt(0) } }.filterIsInstance<ListView>().first()
        qualities.performItemClick(null, 3, 3)
        assertTrue(playing(vplay).endsWith("/media/102-2/720.mp4"))
        assertEquals("超清", vplay.findViewById<TextView>(R.id.tv_qxd).text)
        vplay.findViewById<View>(R.id.exo_next_next).performClick()
        // Next moves to 102-3 and previous back to 102-2, both keeping the 720 quality chosen.
        waitUntil { playing(vplay).endsWith("/media/102-3/720.mp4") }
        vplay.findViewById<View>(R.id.exo_prev).performClick()
        waitUntil { playing(vplay).endsWith("/media/102-2/720.mp4") }
        // at the end of an episode the next one plays
        shadowOf(vplay.mainLooper).idleFor(Duration.ofMillis(SimpleExoPlayer.DURATION_MS + 1))
        waitUntil { playing(vplay).endsWith("/media/102-3/720.mp4") }
        // with fewer links than the quality asks for, the highest one plays
        vplay.vinfoModelB!!.dlink.subList(2, 4).clear()
        qualities.performItemClick(null, 1, 1)
        assertTrue(playing(vplay).endsWith("/media/102-3/360.mp4"))
        vplay.findViewById<View>(R.id.exo_full).performClick()
        // exo_full turns the screen to landscape, and iv_back from there must return it to
        // portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, vplay.requestedOrientation)
        vplay.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, vplay.requestedOrientation)
        // Seven seconds of main-clock time move the playback on before the position is read.
        shadowOf(vplay.mainLooper).idleFor(Duration.ofSeconds(7))
        val at = vplay.player!!.currentPosition
        player.pause()
        // Pausing the player activity must send the history record; the wait polls the server
        // until it answers code 200 for video 102.
        waitUntil { his.fetchVideoHistoryItem("1", "qhone", code, 102).blockingFirst().code == 200 }
        val saved = his.fetchVideoHistoryItem("1", "qhone", code, 102).blockingFirst().info
        // hposition is "2" because the episode ended on 102-3, index 2 given that row 1 played
        // 102-2; htime is the position read before pausing, in ms.
        assertEquals(listOf("2", "" + at), listOf(saved.hposition, saved.htime))
    }

    @Test
    fun savedRecordMarksTheEpisodeAndPlayingOffersToSeekThere() {
        val page = open(103)
        // The record is added on the server after the page opened; pause and resume make the page
        // read it again and select episode 1.
        his.insertHistory("1", "inhistory", code, "103", "海底小乐队", "", "1", "45000").blockingFirst()
        page.pause().resume()
        waitUntil { page.get().playAdapter!!.selectedIndex == 1 }
        page.get().findViewById<View>(R.id.tv_play_bottom).performClick()
        val started = shadowOf(page.get()).nextStartedActivity
        val model = started.getSerializableExtra("pIID") as VplayModel
        // The record's episode 1 and time 45000 come back as currentPosition 1 and htime 45000 ms.
        assertEquals(listOf<Any?>(1, 45000L), listOf(model.currentPosition, model.htime))
        val vplay = play(started).get()
        // the clips host is looked up at /samevid/
        waitUntil { playing(vplay).endsWith("/media/103-2/360.mp4") && vplay.isSeekHistoryShown }
        val seek = vplay.findViewById<TextView>(R.id.bt_seektohistory)
        // 45000 ms is shown as 00:00:45 after 上次浏览至 (last watched to).
        assertEquals("上次浏览至：00:00:45", seek.text)
        seek.performClick()
        // The range allows up to 999 ms of play between the seek and this read.
        assertTrue(vplay.player!!.currentPosition in 45000L..45999L)
    }

    @Test
    fun vipEpisodeShowsTheAdDialogAndDoesNotPlay() {
        val page = open(101).get()
        // Row 3 of video 101 is a VIP episode: the click must raise a dialog and not start the
        // player.
        row(page, R.id.rcy_list, 3).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        withText(dialog.window!!.decorView, "确定")!!.performClick()
        // Confirming reports 广告正在加载中 (ad is loading), and no activity may have been started.
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        // nor does the player reach it from the episode before
        row(page, R.id.rcy_list, 2).performClick()
        // Row 2 is the episode just before the VIP one, playing from /media/101-3/.
        val vplay = play(shadowOf(page).nextStartedActivity).get()
        waitUntil { playing(vplay).endsWith("/media/101-3/360.mp4") }
        vplay.findViewById<View>(R.id.exo_next_next).performClick()
        // Next from there must close the player while the source stays on 101-3, so the VIP
        // episode is never loaded.
        assertTrue(vplay.isFinishing)
        assertTrue(playing(vplay).endsWith("/media/101-3/360.mp4"))
    }
}
