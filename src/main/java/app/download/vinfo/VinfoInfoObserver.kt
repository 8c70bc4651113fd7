/*
 * Casts the video-info response to VinfoModel and, only when its v_name is non-empty, binds it to
 * the activity's views and then stores it in vinfoModel; errors and completion are ignored.
 */
package app.download.vinfo

import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.VinfoModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class VinfoInfoObserver(private val activity: VinfoActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(vinfoModel: Any) {
        val model = vinfoModel as VinfoModel
        if (model.infos.info.v_name.isNotEmpty()) {
            activity.bindViews(model)
            activity.vinfoModel = model
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
