/*
 * Starts a download for a DownModel by one of several routes, chosen in startDownload. With docded
 * true, links on two known hosts are cut to a video id and sent to a parse service on its own
 * Retrofit client. Other links starting with http only get a "not supported" toast. Anything else
 * is sent to fetchRelatedLink on the shared RetrofitHolder client. Both API routes deliver their
 * response on the main thread to LoggingDownloadObserver, which queues the file. With docded
 * false, downloadOriginQualityVideo builds the download address from the id and a quality label
 * and queues it itself.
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
import app.api.RelatedVideoApi
import app.network.PermissionDeniedToast
import app.network.RetrofitHolder
import app.network.serverUrl
import com.hjq.permissions.XXPermissions
import com.norrolin.drasazo.model.local.DownModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Arrays
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class VideoDownloader(context: Context) {

    /**
     * Indexed by downloadOriginQualityVideo: 0 gives 360p, 1 gives 540p, 2 gives 720p; any other
     * index throws inside its try and ends in the permission request and toast.
     */
    var qualities = arrayListOf("360p", "540p", "720p")

    /**
     * floder becomes the file-name prefix on every route; index selects a dlink entry on the API
     * routes but a quality label on the direct route.
     */
    fun startDownload(index: Int, downModel: DownModel, docded: Boolean, floder: String, context: Activity) {
        if (docded) {
            if (downModel.dlink.contains("play.videohost.example") || downModel.dlink.contains("clips.mediasite.example")) {
                // Reduce the link to its video id: what follows the last "/", or its "vid=" parameter
                val vid = downModel.dlink.substringAfterLast("/").substringAfter("vid=")
                // A last segment such as watch?vid=42 yields 42, and a segment such as 123 with no
                // vid= is kept whole.
                Log.i("kidlog", "vid=" + vid)
                // A new client with Gson and RxJava2 adapters is built on each call for this host,
                // separate from RetrofitHolder.
                val relatedApi = Retrofit.Builder().baseUrl(serverUrl("http://parse.videohost.example/")).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(RelatedVideoApi::class.java)
                // The network call runs on the io scheduler, and the observer runs on the main
                // thread, where it shows toasts and uses DownloadManager.
                relatedApi.fetchSameVideos(vid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LoggingDownloadObserver(floder, downModel, index, context))
            } else if (downModel.dlink.startsWith("http")) {
                //不支持该集下载
                Toast.makeText(context, "暂不支持该集下载", Toast.LENGTH_SHORT).show()
            } else {
                val relatedApi = RetrofitHolder.retrofit.create(RelatedVideoApi::class.java)
                // The whole dlink is sent as the lookup value with fixed arguments, and the
                // observer then picks the link at index from the reply.
                relatedApi.fetchRelatedLink("1", "grl", downModel.dlink, "mp4").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    LoggingDownloadObserver(floder, downModel, index, context))
            }
        } else {
            downloadOriginQualityVideo(index, downModel, floder, context)
        }
    }

    private fun downloadOriginQualityVideo(index: Int, downModel: DownModel,namePrefix:String, activity: Activity) {
        // Only that exact page prefix is stripped; a dlink without it is passed on whole as vid.
        val vid = downModel.dlink.replace("https://play.videohost.example/video/", "")
        try {
            val name = namePrefix + downModel.title + ".mp4"
            // The id and the chosen quality become query parameters; index 1 gives pp=540p.
            val url = serverUrl("http://dl.mediasite.example/videoid/?vid=$vid&pp=${qualities[index]}")
            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadRequest = DownloadManager.Request(Uri.parse(url))
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            downloadRequest.setTitle(downModel.title)
            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            val file = File(moviesDir, name)
            // The name is rejected if its canonical path leaves Movies, for example through a
            // title containing "../".
            if (!isInsideDir(moviesDir, file)) {
                return
            }
            // A stale file of the same name is removed before the new one is queued.
            if (file.exists()) {
                file.delete()
            }
            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, name)
            downloadRequest.setMimeType("video/mp4")
            downloadManager.enqueue(downloadRequest)
        } catch (e: Exception) {
            // Same permission request as the observers, built through with() and filled through
            // permission().
            val permissionRequest = XXPermissions.with(activity)
            // Unlike the observers, this passes the two permissions as a list.
            permissionRequest.permission(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionRequest.request(PermissionDeniedToast(activity))
            Toast.makeText(activity, "下载启动失败，尝试授予下载权限后再试或进行在线观看", Toast.LENGTH_SHORT).show()
        }
    }

    private fun isInsideDir(base: File, file: File): Boolean {
        // This is true only for paths strictly below base, because the separator is appended to
        // base's canonical path.
        return file.canonicalPath.startsWith(base.canonicalPath + File.separator)
    }

}
