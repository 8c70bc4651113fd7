/*
 * Hides the seek-to-history button once the observed stream completes. Emitted items are ignored,
 * and an error leaves the button visible.
 */
package app.vplay.callbacks

import android.view.View
import android.widget.Button
import com.norrolin.drasazo.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HideSeekButtonObserver(private val  host: PlaybackStateListener) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
    }
    override fun onNext(t: String) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        host.activity.findViewById<Button>(R.id.bt_seektohistory).visibility=View.GONE
    }

}
