/*
 * Casts each emitted item to HBModel and passes it to showModels only when infos is non-empty.
 */
package app.home.type

import com.norrolin.drasazo.home.type.TypeActivity
import com.norrolin.drasazo.model.home.HBModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TypeDataObserver(val activity: TypeActivity) : Observer<Any> {
    override fun onError(e: Throwable) {
    }

    override fun onNext(model: Any) {
        val xmodel = model as HBModel
        // infos!! throws if the model's infos is null.
        if(xmodel.infos!!.isNotEmpty()){
            activity.showModels(xmodel)
        }
    }


    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

}
