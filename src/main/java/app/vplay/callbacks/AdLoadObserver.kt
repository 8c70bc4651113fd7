/*
 * Acts only when the ad-loading stream completes: it reads the ad config from shared preferences
 * and asks the play activity to show an ad if the entry at index 7 is open. Items and errors are
 * ignored, so a stream that ends in error shows no ad.
 */
package app.vplay.callbacks

import android.content.Context
import com.google.gson.Gson
import com.norrolin.drasazo.home.vplay.VplayActivity
import com.norrolin.drasazo.model.home.AdModelX
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AdLoadObserver(
        private val host: PlaybackStateListener
) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: String) {

    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        // When nothing is stored under the "adbean" key, the built-in default JSON with ten
        // entries is parsed. A stored config replaces that default entirely.
        val adbean = Gson().fromJson(host.activity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).getString("adbean", "{\n    \"infos\": [\n        {\n            \"id\": 1,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 1\n        },\n        {\n            \"id\": 2,\n            \"open\": true,\n            \"size\": 1,\n            \"type\": 1\n        },\n        {\n            \"id\": 3,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 4,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 5,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 6,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 7,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 8,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 9,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        },\n        {\n            \"id\": 10,\n            \"open\": true,\n            \"size\": 0.2,\n            \"type\": 0\n        }\n    ]\n}"), AdModelX::class.java)
        // Index 7 needs at least eight entries, so a shorter stored config throws an index error
        // here. The whole parsed config is passed to showAd, not just this entry.
        if (adbean!!.infos[7].isOpen) host.activity.showAd(adbean)
    }
}
