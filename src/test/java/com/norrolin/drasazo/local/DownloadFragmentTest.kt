/*
 * Drives the Local tab's download list through the real UI under Robolectric by writing mp4 files
 * under the public Movies directory, starting the backend and the main screen, and picking the
 * DownloadFragment that the tab hosts. The two top-level helpers are shared with the folder-page
 * tests, and pressInLatestDialog confirms whatever dialog the last tap raised. The tests check
 * that only folders are listed, so a loose file is not. They also check that a folder tap starts
 * DlVideosActivity with its path and files, that manage mode checks and unchecks folders, and that
 * deleting removes them from disk.
 */
package com.norrolin.drasazo.local

import android.app.Dialog
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.local.dlchild.DlVideosActivity
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.mainRecreatedOn
import com.norrolin.drasazo.model.local.DownloadPathModel
import com.norrolin.drasazo.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A getter, so the directory is looked up on every access rather than captured once when the file
 * is loaded.
 */
val movies: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)

/** Writes the files (paths under Movies), then opens Local and its 下载 tab from the main screen. */
fun openDownloads(vararg files: String): DownloadFragment {
    // Parent folders are made first because writeText does not create them; a path with no folder,
    // such as loose.mp4, lands straight in Movies.
    for (path in files) File(movies, path).apply { parentFile!!.mkdirs() }.writeText("mp4")
    startBackend()
    // setup().visible() brings the activity to resumed and shows its window, so the later clicks
    // and row layout act on a live view tree.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    main.findViewById<View>(R.id.ll_3).performClick()
    // Idling runs the fragment switch the tap posted, so fragments[2] has its view before it is
    // searched.
    shadowOf(main.mainLooper).idle()
    // The tab strip's first child holds one view per tab; the child at index 2 is the 下载 tab.
    val tabs = main.fragments[2].requireView().findViewById<SlidingTabLayout>(R.id.slid_tab)
    (tabs.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
    shadowOf(main.mainLooper).idle()
    // single() fails the test if the page holds no DownloadFragment or more than one.
    return main.fragments[2].childFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
}

/** Taps the button of the latest dialog that reads [action]. */
fun pressInLatestDialog(action: String) {
    // findViewsWithText gathers every view whose text contains the action, so the dialog's title
    // or message may match too; filtering to Button and single() keeps exactly the one button, or
    // fails.
    val found = ArrayList<View>()
    (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView.findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT)
    found.filterIsInstance<Button>().single().performClick()
}

@RunWith(RobolectricTestRunner::class)
class DownloadFragmentTest {
    /**
     * Returns the name TextViews of the laid-out rows, so callers can read their text or reach the
     * row through their parent.
     */
    private fun names(downloads: DownloadFragment) =
        downloads.requireView().findViewById<RecyclerView>(R.id.rcy_d_list).laidOutRows().map { it.findViewById<TextView>(R.id.local_download_name) }

    @Test
    fun downloadsListFoldersOpensOneAndDeletesTheCheckedOnes() {
        // loose.mp4 sits directly in Movies, and the next assertion shows that it does not appear
        // among the listed folders.
        val downloads = openDownloads("彩虹小火车/第1集.mp4", "彩虹小火车/第2集.mp4", "海底小乐队/第1集.mp4", "loose.mp4")
        assertEquals(setOf("彩虹小火车", "海底小乐队"), names(downloads).map { it.text.toString() }.toSet())
        // a folder opens its files
        names(downloads).first { it.text == "彩虹小火车" }.performClick()
        // Robolectric does not start the activity; the tap's intent is recorded and read back
        // here.
        val opened = shadowOf(downloads.requireActivity()).nextStartedActivity
        assertEquals(DlVideosActivity::class.java.name, opened.component!!.className)
        // The folder comes as a Serializable extra under "localDV", with fpath as its path and
        // floders as its files.
        val folder = opened.getSerializableExtra("localDV") as DownloadPathModel
        assertEquals(File(movies, "彩虹小火车").path, folder.fpath)
        assertEquals(setOf("第1集.mp4", "第2集.mp4"), folder.floders.map { it.fileName }.toSet())
        // manage: select all and none, check a folder, delete it after the dialog
        downloads.requireView().findViewById<View>(R.id.ll_manage).performClick()
        assertEquals(View.VISIBLE, downloads.requireView().findViewById<View>(R.id.rl_all_checkx).visibility)
        // Each name's parent is its row, which holds that row's check box.
        fun checks() = names(downloads).map { (it.parent as View).findViewById<RadioButton>(R.id.local_video_cb).isChecked }
        val all = downloads.requireView().findViewById<View>(R.id.rb_fav_total)
        // rb_fav_total toggles, so the first tap checks every folder and the second unchecks them
        // all.
        all.performClick()
        assertEquals(listOf(true, true), checks())
        all.performClick()
        assertEquals(listOf(false, false), checks())
        val row = names(downloads).first { it.text == "彩虹小火车" }.parent as View
        row.findViewById<View>(R.id.local_video_cb).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        downloads.requireView().findViewById<View>(R.id.tv_to_do_order).performClick()
        // Nothing is deleted until the dialog's 删除 button is pressed; the folder then goes with
        // its files, and the other folder and its file stay.
        pressInLatestDialog("删除")
        assertFalse(File(movies, "彩虹小火车").exists())
        assertTrue(File(movies, "海底小乐队/第1集.mp4").exists())
        assertEquals(listOf("海底小乐队"), names(downloads).map { it.text.toString() })
    }

    @Test
    fun aRecreatedDownloadsTabListsAgainAndManages() {
        // The file is written before the recreation, so the rebuilt tab finds it when it lists
        // Movies.
        File(movies, "彩虹小火车/第1集.mp4").apply { parentFile!!.mkdirs() }.writeText("mp4")
        // Of the restored fragments, the one FavOrMoreFragment that is not hidden is the Local
        // tab's page.
        val local = mainRecreatedOn(R.id.ll_3).supportFragmentManager.fragments.filterIsInstance<FavOrMoreFragment>().single { !it.isHidden }
        val downloads = local.childFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
        assertEquals(listOf("彩虹小火车"), names(downloads).map { it.text.toString() })
        downloads.requireView().findViewById<View>(R.id.ll_manage).performClick()
        assertEquals(View.VISIBLE, downloads.requireView().findViewById<View>(R.id.rl_all_checkx).visibility)
    }
}
