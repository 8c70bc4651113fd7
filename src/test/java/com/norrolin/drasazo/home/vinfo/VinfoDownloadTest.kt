package com.norrolin.drasazo.home.vinfo

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Downloads go to the Movies directory, in a folder named after the video with one file per
 * episode.
 */
@RunWith(RobolectricTestRunner::class)
class VinfoDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
    /**
     * Robolectric's DownloadManager shadow keeps every enqueued request for inspection.
     */
    private val manager = shadowOf(app.getSystemService(DownloadManager::class.java))

    /** Opens the video page and its download panel, taps the rows and then the quality button. */
    private fun download(vid: Int, quality: Int, vararg rows: Int): VinfoActivity {
        val page = Robolectric.buildActivity(VinfoActivity::class.java, Intent(app, VinfoActivity::class.java).putExtra("vIID", vid)).setup().get()
        waitUntil { page.vinfoModel != null }
        page.findViewById<View>(R.id.iv_download).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rl_total_d).visibility)
        val list = page.findViewById<RecyclerView>(R.id.rcy_download_list).laidOutRows()
        // Each tap toggles a row, so a row listed twice ends up unmarked.
        for (row in rows) list[row].performClick()
        // quality 0, 1 and 2 pick the three quality buttons in order.
        page.findViewById<View>(listOf(R.id.tv_d_qxd_1, R.id.tv_d_qxd_2, R.id.tv_d_qxd_3)[quality]).performClick()
        return page
    }

    /** The enqueued requests (ids from 0) as "link -> file under Movies". */
    private fun requests() = (0L until manager.requestCount).map {
        val request = shadowOf(manager.getRequest(it))
        request.uri.toString() + " -> " + File(request.destination.path!!).relativeTo(movies)
    }

    @Test
    fun markedEpisodesAreHandedToTheDownloadManagerByLinkKind() {
        startBackend()
        // The server base URL with its trailing slash stripped, to match the request links.
        val base = System.getProperty("drasazo.server")!!.trimEnd('/')
        // direct links: the quality URL, built at once; a second tap unmarks episode 3
        assertEquals(View.GONE, download(101, 1, 0, 1, 2, 2).findViewById<View>(R.id.rl_total_d).visibility)
        // a bare episode id goes through /rlink/, a clips link through /samevid/; both take dlink[quality]
        download(102, 0, 1)
        download(103, 2, 0)
        // The 102 and 103 links are looked up first, so their requests arrive later.
        waitUntil { manager.requestCount == 4 }
        // Compared as a set because the asynchronous lookups can finish in any order.
        assertEquals(setOf(
            "$base/videoid/?vid=101-1&pp=540p -> 小熊波波森林历险/第1集.mp4",
            "$base/videoid/?vid=101-2&pp=540p -> 小熊波波森林历险/第2集.mp4",
            "$base/media/102-2/540.mp4 -> 彩虹小火车/第2集.mp4",
            "$base/media/103-1/720.mp4 -> 海底小乐队/第1集.mp4"), requests().toSet())
        // no episode marked: a toast, the panel stays
        val unmarked = download(107, 0)
        assertEquals(View.VISIBLE, unmarked.findViewById<View>(R.id.rl_total_d).visibility)
        assertEquals("至少选择一集进行下载", ShadowToast.getTextOfLatestToast())
        // opening the panel again keeps one spacing between its rows
        unmarked.findViewById<View>(R.id.iv_download).performClick()
        assertEquals(1, unmarked.findViewById<RecyclerView>(R.id.rcy_download_list).itemDecorationCount)
        // another http host is refused
        download(109, 0, 0)
        assertEquals("暂不支持该集下载", ShadowToast.getTextOfLatestToast())
        // storage that can't be written asks for the permission; a denial shows its toast and the settings page
        movies.deleteRecursively()
        // A plain file in place of the Movies directory leaves the destination unwritable.
        movies.createNewFile()
        val page = download(104, 0, 0)
        assertEquals("下载启动失败，尝试授予下载权限后再试或进行在线观看", ShadowToast.getTextOfLatestToast())
        shadowOf(page.mainLooper).idle()
        val asked = shadowOf(page).lastRequestedPermission
        // Answers the request with every permission denied.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(page.mainLooper).idle()
        assertEquals("相关权限未完全授予，可能会影响到下载视频功能，请及时手动到设置中授予相关权限", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivity.action)
        // Neither the failed start nor the denial enqueued anything more.
        assertEquals(4, manager.requestCount)
    }
}
