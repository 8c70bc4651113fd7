/*
 * Receives the navigation ad result from an RxJava stream. Only an ad whose type is the string "4"
 * opens the notice dialog, and other types are ignored. A failed load hides the ad image view, and
 * subscription and completion need no handling.
 */
package app.main.ad

import android.view.View
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.model.find.NavAdModel
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
/**
 * RxJava Observer：
 *   - onNext 中 type 为 "4" 时调用 Activity.showNoticeDialog
 *   - onError 时隐藏广告图
 */
class AdLoadObserver(
    private val activity: MainActivity
) : Observer<NavAdModel> {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onError(e: Throwable) {
        val ivAd: QMUIRadiusImageView = activity.findViewById(R.id.iv_ad)
        ivAd.setVisibility(View.GONE)
    }

    override fun onNext(t: NavAdModel) {
        if (t.type == "4") {
            activity.showNoticeDialog(t)
        }
    }
}
