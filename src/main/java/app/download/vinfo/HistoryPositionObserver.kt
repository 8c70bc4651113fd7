/*
 * Takes the saved playback record and copies its position and time onto the activity. It then
 * restores the play adapter from the record and redraws the list.
 */
package app.download.vinfo

import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.local.OneItemTiemPos
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HistoryPositionObserver(private val activity: VinfoActivity) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    override fun onNext(t: Any) {
            val t = t as OneItemTiemPos
            // A parse failure or a null adapter is swallowed, but fields set before the failing
            // step stay changed; a bad htime leaves appBarOffset already set.
            try {
                activity.appBarOffset = t.info.hposition.toInt()
                activity.lastClickTime = t.info.htime.toLong()
                activity.playAdapter!!.restorePosition(t)
                activity.playAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {

            }
    }
}
