/*
 * Receives the navigation ad for the find navigation screen: each emitted model goes to the
 * fragment's showAd extension, while an error hides the ad image instead.
 */
package app.find.listener

import android.view.View
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.find.FindNavFragment
import com.norrolin.drasazo.find.showAd
import com.norrolin.drasazo.model.find.NavAdModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FindNavAdObserver(val fragment: FindNavFragment) : Observer<NavAdModel> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(navAdModel: NavAdModel) {
        fragment.showAd(navAdModel)
    }

    override fun onError(e: Throwable) {
        // requireView throws if the fragment has no view by the time the error arrives.
        fragment.requireView().findViewById<QMUIRadiusImageView>(R.id.iv_ad).visibility = View.GONE
    }

    override fun onComplete() {
    }
}
