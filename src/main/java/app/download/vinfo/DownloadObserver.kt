/*
 * Takes one video-info response from an RxJava stream and queues a file download for it with the
 * system DownloadManager. onNext reads the link at position index in the response's dlink list and
 * saves it under Movies as namePrefix + title + ".mp4". Any exception while the request is built
 * or queued, such as an index past the end of dlink, starts a storage permission request and shows
 * a short toast. onSubscribe, onError and onComplete are empty, so a failed fetch ends with no
 * message.
 */
package app.download.vinfo

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.network.PermissionDeniedToast
import com.hjq.permissions.XXPermissions
import com.norrolin.drasazo.model.VideoInfo.VinfoModelB
import com.norrolin.drasazo.model.local.DownModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

class DownloadObserver(val namePrefix: String, val downModel: DownModel, val index: Int, val activity: Activity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(vinfo: Any) {
        val vinfoModelB = vinfo as VinfoModelB
        try {
            val name = namePrefix + downModel.title + ".mp4"
            val url = vinfoModelB.dlink[index].download_url
            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadRequest = DownloadManager.Request(Uri.parse(url))
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            downloadRequest.setTitle(downModel.title)
            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val file = File(moviesDir, name)
            // If the title contains something like "../", the canonical path leaves Movies and
            // onNext returns without queuing anything.
            if (!isInsideDir(moviesDir, file)) {
                return
            }
            // A file already at that name is deleted first, so the download is written to that
            // exact name.
            if (file.exists()) {
                file.delete()
            }
            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, name)
            downloadRequest.setMimeType("video/mp4")
            downloadManager.enqueue(downloadRequest)
        } catch (e: Exception) {
            val permissionRequest = XXPermissions.with(activity)
            permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionRequest.request(PermissionDeniedToast(activity))
            Toast.makeText(activity, "下载启动失败，尝试授予下载权限后再试或进行在线观看", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(e: Throwable) {

    }

    private fun isInsideDir(base: File, file: File): Boolean {
        // The appended separator means Movies itself, or a sibling folder whose name starts with
        // the same text, does not count as inside.
        return file.canonicalPath.startsWith(base.canonicalPath + File.separator)
    }

    override fun onComplete() {

    }
}
