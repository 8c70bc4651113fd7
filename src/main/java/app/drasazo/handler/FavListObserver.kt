/*
 * Passes a favorites page to showFavorites only when code is 200 and info is non-empty. Exceptions
 * thrown inside are caught and dropped, and onError does nothing.
 */
package app.drasazo.handler

import com.norrolin.drasazo.local.FavFragment
import com.norrolin.drasazo.model.fav.FavListModel
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
class FavListObserver(val fragment: FavFragment) : Observer<FavListModel> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: FavListModel) {
        try {
            if(t.code == 200) {
                if(t.info.size > 0) {
                    fragment.showFavorites(t)
                }
            }
        } catch (ex: Exception) {

        }
    }

    override fun onError(e: Throwable) {

    }

}
