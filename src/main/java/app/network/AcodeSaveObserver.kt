/*
 * Receives the temporary-user response that requestActivation asks for. It stores a non-empty
 * acode in the kidstreamx preferences under acodesign, and requestActivation reads that key to
 * decide whether to ask again.
 */
package app.network

import android.content.Context
import com.norrolin.drasazo.model.user.TempUserModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AcodeSaveObserver(private val context: Context) : Observer<Any> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * The value is cast straight to TempUserModel. An empty acode writes nothing, so the key stays
     * empty and the next requestActivation call requests a code again.
     */
    override fun onNext(t: Any) {
        val resp = t as TempUserModel
        if (resp.acode != ""){
            val acode = resp.acode
            val sp = context.getSharedPreferences("kidstreamx",Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putString("acodesign",acode)
            // commit writes synchronously, and it runs on the main thread because
            // requestActivation observes on it.
            editor.commit()
        }
    }

    override fun onError(e: Throwable) {

    }

}
