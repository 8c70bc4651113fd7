/*
 * Hands a history page to handleResult only when code is 200 and info has at least one entry.
 * Exceptions thrown inside are caught and ignored, and errors are not handled.
 */
package app.drasazo.handler

import com.norrolin.drasazo.local.HistoryFragment
import com.norrolin.drasazo.model.fav.FavListModel
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
class HistoryListObserver(val fragment: HistoryFragment) : Observer<FavListModel> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: FavListModel) {
        try {
            if(t.code == 200) {
                if(t.info.size > 0) {
                    fragment.handleResult(t)
                }
            }
        } catch (ex: Exception) {

        }
    }

    override fun onError(e: Throwable) {

    }

}
