/*
 * Feeds a category result to the home view: a non-empty infos list hides loading and shows
 * categories, an empty list changes nothing, and an error shows the error state.
 */
package app.home.feed

import com.norrolin.drasazo.model.home.HBModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HomeCategoryObserver(val sections: HomeFeed) : Observer<HBModel> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(hbModel: HBModel) {
        if (hbModel.infos!!.isNotEmpty()){
            sections.view.hideLoading()
            sections.view.showCategory(hbModel)
        }
    }

    override fun onError(e: Throwable) {
        sections.view.showError()
    }

    override fun onComplete() {
    }
}
