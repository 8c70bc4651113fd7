/*
 * Tests the folder page and the local player by reaching them as a user does. openDownloads writes
 * three files in one folder, a tap on the folder records an intent, and that intent builds
 * DlVideosActivity; a tap on a file there likewise builds LocalPlayActivity. The first test covers
 * listing, deleting a checked file, and the list and position handed to the player. The second
 * drives playback on the looper clock through play, next and previous, moving on at the end of a
 * file, and the rotate and back sequence.
 */
package com.norrolin.drasazo.local.dlchild

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.movies
import com.norrolin.drasazo.model.local.LocalVideoListAndPosition
import com.norrolin.drasazo.local.openDownloads
import com.norrolin.drasazo.local.pressInLatestDialog
import com.norrolin.drasazo.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalFilesTest {
    private val folder = "恐龙大冒险"

    /** Opens the folder's page from the Local tab's downloads list, as a tap on it does. */
    private fun openFolder(): DlVideosActivity {
        val downloads = openDownloads("$folder/第1集.mp4", "$folder/第2集.mp4", "$folder/第3集.mp4")
        // Only this one folder exists, so single() takes its row.
        downloads.requireView().findViewById<RecyclerView>(R.id.rcy_d_list).laidOutRows().single().findViewById<View>(R.id.local_download_name).performClick()
        // Robolectric only records the intent, and building the activity from it gives the page
        // the same extras.
        return Robolectric.buildActivity(DlVideosActivity::class.java, shadowOf(downloads.requireActivity()).nextStartedActivity).setup().get()
    }

    private fun rows(page: DlVideosActivity) = page.findViewById<RecyclerView>(R.id.rcy_ldv_list).laidOutRows()
    private fun name(row: View) = row.findViewById<TextView>(R.id.textView).text.toString()

    @Test
    fun folderPageListsManagesDeletesAndOpensItsFiles() {
        val page = openFolder()
        assertEquals(setOf("第1集.mp4", "第2集.mp4", "第3集.mp4"), rows(page).map(::name).toSet())
        // 管理 shows the check boxes; the checked file goes after the dialog and the list is read again
        val found = ArrayList<View>()
        // 管理 is found by its text within the top bar, and single() fails if more than one view
        // there matches.
        page.findViewById<View>(R.id.qtop_bar).findViewsWithText(found, "管理", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        val second = rows(page).first { name(it) == "第2集.mp4" }.findViewById<View>(R.id.editcheck)
        assertEquals(View.VISIBLE, second.visibility)
        second.performClick()
        page.findViewById<View>(R.id.tv_to_do_order).performClick()
        pressInLatestDialog("删除")
        assertFalse(File(movies, "$folder/第2集.mp4").exists())
        // The list is read again from disk, so the deleted file no longer shows.
        assertEquals(setOf("第1集.mp4", "第3集.mp4"), rows(page).map(::name).toSet())
        // a file opens the local player at its place in the list
        rows(page)[1].performClick()
        val play = shadowOf(page).nextStartedActivity
        assertEquals(LocalPlayActivity::class.java.name, play.component!!.className)
        val list = play.getSerializableExtra("LocalVIID") as LocalVideoListAndPosition
        assertEquals(1, list.position)
        assertEquals(rows(page).map(::name), list.arrayList.map { it.fileName })
    }

    @Test
    fun localPlayerPlaysStepsThroughTheFolderPlaysOnAndRotates() {
        val page = openFolder()
        val names = rows(page).map(::name)
        rows(page)[0].performClick()
        // The controller is kept so a configuration change can be delivered later in the test.
        val controller = Robolectric.buildActivity(LocalPlayActivity::class.java, shadowOf(page).nextStartedActivity).setup()
        val play = controller.get()
        val looper = shadowOf(play.mainLooper)
        // Returns the shown title and also asserts that the player's media source is that file
        // under Movies, so title and source must agree.
        fun playing() = play.findViewById<TextView>(R.id.tv_title).text.toString().also {
            assertEquals(File(movies, "$folder/$it").path, (play.player!!.mediaSource as ExtractorMediaSource).uri.path)
        }
        assertEquals(names[0], playing())
        // The player does not start on its own; playWhenReady stays false until exo_play is
        // tapped.
        assertFalse(play.player!!.playWhenReady)
        play.findViewById<View>(R.id.exo_play).performClick()
        looper.idle()
        assertEquals(Player.STATE_READY, play.player!!.playbackState)
        assertTrue(play.player!!.playWhenReady)
        // next and previous
        play.findViewById<View>(R.id.exo_next_next).performClick()
        assertEquals(names[1], playing())
        play.findViewById<View>(R.id.exo_prev).performClick()
        assertEquals(names[0], playing())
        // At the first file, previous stays put and only shows a toast.
        play.findViewById<View>(R.id.exo_prev).performClick()
        assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast())
        // the end of a file plays the next one; the last one ends with a toast
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(names[1], playing())
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(names[2], playing())
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(Player.STATE_ENDED, play.player!!.playbackState)
        assertEquals("已经是最后一个了", ShadowToast.getTextOfLatestToast())
        // rotate to landscape (full screen), back returns to portrait, back again leaves
        play.findViewById<View>(R.id.exo_full).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.requestedOrientation)
        // Robolectric does not rotate on requestedOrientation, so the landscape configuration is
        // delivered by hand, and the activity answers by going full screen.
        controller.configurationChange(Configuration(play.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(play.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // In landscape, the first back only asks for portrait and keeps the activity; the second
        // back finishes it.
        play.findViewById<View>(R.id.iv_back).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.requestedOrientation)
        assertFalse(play.isFinishing)
        play.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(play.isFinishing)
    }
}
