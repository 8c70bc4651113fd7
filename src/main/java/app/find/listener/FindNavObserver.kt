/*
 * Receives NavModel results for the find navigation screen and passes each one to the fragment's
 * showNav extension; subscribing, errors and completion do nothing here.
 */
package app.find.listener

import com.norrolin.drasazo.find.FindNavFragment
import com.norrolin.drasazo.find.showNav
import com.norrolin.drasazo.model.find.NavModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FindNavObserver(val fragment: FindNavFragment) : Observer<NavModel> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(navModel: NavModel) {
        fragment.showNav(navModel)
    }


    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
