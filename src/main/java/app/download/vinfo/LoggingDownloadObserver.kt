/*
 * Queues a Movies-folder download for a video-info response, and logs the error message when that
 * fails. onNext takes the entry at index in the response's dlink list and names the file
 * namePrefix + title + ".mp4". It hands the request to DownloadManager with a completion
 * notification. On any exception inside the try, it logs the message under the "kidlog" tag, asks
 * for storage permissions and shows a toast. The other Observer callbacks do nothing, so stream
 * errors are dropped.
 */
package app.download.vinfo

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import app.network.PermissionDeniedToast
import com.hjq.permissions.XXPermissions
import com.norrolin.drasazo.model.VideoInfo.VinfoModelB
import com.norrolin.drasazo.model.local.DownModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

class LoggingDownloadObserver(val namePrefix: String, val downModel: DownModel, val index: Int, val activity: Activity) : Observer<Any> {
    override fun onSubscribe(disposable: Disposable) {

    }

    override fun onNext(vinfo: Any) {
        val vinfoModelB = vinfo as VinfoModelB
        try {
            val name = namePrefix + downModel.title + ".mp4"
            // An index outside dlink throws here and goes to the catch, not to onError.
            val url = vinfoModelB.dlink[index].download_url
            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadRequest = DownloadManager.Request(Uri.parse(url))
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            downloadRequest.setTitle(downModel.title)
            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val file = File(moviesDir, name)
            // This returns quietly, with no toast or log, when the name would resolve outside
            // Movies.
            if (!isInsideDir(moviesDir, file)) {
                return
            }
            if (file.exists()) {
                file.delete()
            }
            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, name)
            downloadRequest.setMimeType("video/mp4")
            downloadManager.enqueue(downloadRequest)
        } catch (e: Exception) {
            // The message is logged before the permission request, so the cause is recorded even
            // if the user grants access.
            Log.i("kidlog", "error=" + e.message)
            val permissionRequest = XXPermissions.with(activity)
            permissionRequest.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionRequest.request(PermissionDeniedToast(activity))
            Toast.makeText(activity, "下载启动失败，尝试授予下载权限后再试或进行在线观看", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(throwable: Throwable) {

    }

    private fun isInsideDir(base: File, file: File): Boolean {
        // This compares canonical paths, so ".." parts and links are resolved before the prefix
        // test.
        return file.canonicalPath.startsWith(base.canonicalPath + File.separator)
    }

    override fun onComplete() {

    }
}
