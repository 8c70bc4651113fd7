/*
 * Handles a video-info result: it stores the result on the play screen, sorts the download links
 * by ascending height, labels the current quality and plays the link for that quality index. If
 * any step throws, the result is stored again and the first link plays. Subscription, error and
 * completion handlers are empty, so an error event changes nothing on screen.
 */
package app.vplay.callbacks

import android.widget.TextView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vplay.VplayActivity
import com.norrolin.drasazo.model.VideoInfo.VinfoModelB
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
class PlayUrlObserver(private val activity: VplayActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onNext(t: Any) {
        val vinfo: VinfoModelB = t as VinfoModelB
        try {
            activity.updateVinfo(vinfo)
            val dlinks = activity.vinfoModel()!!.dlink
            // The sort is skipped for zero or one link, because the order cannot change.
            if (dlinks.size > 1) {
                dlinks.sortWith(DlinkHeightComparator<VinfoModelB.DlinkBean>())//按照分辨率进行升序排序
            }
            activity.findViewById<TextView>(R.id.tv_qxd).text = activity.qualityNames()[activity.currentQualityIndex()]
            // Quality index 0 plays link 1, 1 plays link 2, and 2 plays link 3. Index 3 plays link
            // 4 only when more than four links exist, and otherwise plays link 3.
            when (activity.currentQualityIndex()) {
                0 -> playDlink(1)
                1 -> playDlink(2)
                2 -> playDlink(3)
                3 -> {
                    if (activity.vinfoModel()!!.dlink.size > 4)
                        playDlink(4)
                    else
                        playDlink(3)
                }
            }
        } catch (e: Exception) {
            // For example, with three links and quality index 3, playDlink(3) throws, so link 0
            // plays; an empty list throws here too.
            activity.updateVinfo(vinfo)
            playDlink(0)
        }
    }

    private fun playDlink(index: Int) {
        activity.playUrl(activity.vinfoModel()!!.dlink.get(index).download_url)
    }

    override fun onComplete() {
    }
}
