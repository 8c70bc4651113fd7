/*
 * Receives insert-state events and ignores all of them: subscription, values, errors and
 * completion have empty handlers, so an insert has no visible effect here.
 */
package app.vplay.callbacks

import com.norrolin.drasazo.model.local.InsertState
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
class InsertStateObserver : Observer<InsertState> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: InsertState) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
