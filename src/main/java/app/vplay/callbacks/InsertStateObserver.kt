package app.vplay.callbacks

import com.norrolin.drasazo.model.local.InsertState
import e.c.b.b_2
import e.c.u

/**
 * Observer that ignores every event, including errors, so the insert result has no effect.
 */
class InsertStateObserver : u<InsertState> {
    override fun onSubscribe(d: b_2) {
    }

    override fun onNext(t: InsertState) {
    }

    override fun onError(e1: Throwable) {
    }

    override fun onComplete() {
    }
}
