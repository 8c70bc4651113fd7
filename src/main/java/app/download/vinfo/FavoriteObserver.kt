/*
 * Reports the result of the favourite request by toast only. Code 200 shows success, 201 shows
 * already favourited, and any other code or a stream error shows the same failure message.
 */
package app.download.vinfo

import android.widget.Toast
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.fav.FavState
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FavoriteObserver(private val activity: VinfoActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        Toast.makeText(activity, "收藏失败，稍后再试或注册正式用户后尝试收藏", Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {
    }

    override fun onNext(t: Any) {
        // The cast is outside any try, so a value of another type throws here.
        val t = t as FavState
        if (t.code == 200) Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show() else if (t.code == 201) Toast.makeText(
                activity,
                "已收藏",
                Toast.LENGTH_SHORT
        ).show() else
            Toast.makeText(activity, "收藏失败，稍后再试或注册正式用户后尝试收藏", Toast.LENGTH_SHORT).show()
    }
}
