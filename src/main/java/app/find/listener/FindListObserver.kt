/*
 * Receives HBModel results for the find list and passes each emitted model to the fragment's
 * showInfos extension; subscribing, errors and completion do nothing here.
 */
package app.find.listener

import com.norrolin.drasazo.find.FindListFragment
import com.norrolin.drasazo.find.showInfos
import com.norrolin.drasazo.model.home.HBModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FindListObserver(val fragment: FindListFragment) : Observer<HBModel> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(hbModel: HBModel) {
        fragment.showInfos(hbModel)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
