/*
 * Receives a hot-key result as Any and casts it to HotKeyModel. It asks the search activity to
 * show the grid only when infos has entries; errors are ignored.
 */
package app.home.search

import com.norrolin.drasazo.home.search.SearchVActivity
import com.norrolin.drasazo.model.home.HotKeyModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HotKeyObserver(val activity:SearchVActivity) : Observer<Any> {
    override fun onError(e: Throwable) {

    }

    override fun onNext(model: Any) {
        // The cast throws ClassCastException if the stream emits any other type.
        val xmodel = model as HotKeyModel
        if(xmodel.infos.size>0){
            activity.showHotKeyGrid(xmodel)
        }
    }


    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

}
