/*
 * Receives the news response and passes it to TopicFragment.onNewsLoaded only when its code is 200
 * and its info list is non-empty. Any other response, and any error, leaves the fragment
 * unchanged.
 */
package app.topic

import com.norrolin.drasazo.model.topic.AllNewsModel
import com.norrolin.drasazo.topic.TopicFragment
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
/**
 * 新闻接口请求监听器
 */
class TopicNewsObserver(private val fragment: TopicFragment) : Observer<Any> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * An empty page ends silently, so the fragment keeps the items it already shows.
     */
    override fun onNext(t: Any) {
        val response = t as AllNewsModel
        if (response.code == 200 && response.info.size > 0) {
            fragment.onNewsLoaded(response)
        }
    }

    override fun onError(e: Throwable) {
    }

}
