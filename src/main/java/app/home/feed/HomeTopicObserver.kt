/*
 * Feeds a topic result to the home view: a non-empty infos list hides loading and calls showTopic,
 * an empty list changes nothing, and an error shows the error state.
 */
package app.home.feed

import com.norrolin.drasazo.model.home.HBModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HomeTopicObserver(val sections: HomeFeed) : Observer<HBModel> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(hbModel: HBModel) {
        if (hbModel.infos!!.isNotEmpty()){
            sections.view.hideLoading()
            sections.view.showTopic(hbModel)
        }
    }

    override fun onError(e: Throwable) {
        sections.view.showError()
    }

    override fun onComplete() {
    }
}
