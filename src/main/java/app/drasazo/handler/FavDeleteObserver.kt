package app.drasazo.handler

import com.norrolin.drasazo.model.local.InsertState
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
/**
 * After a successful delete, reloads favorites from page 1.
 */
class FavDeleteObserver(val owner: FavDeleteClickListener) : Observer<InsertState> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: InsertState) {
        // Any code other than 200 leaves the list as it is.
        if (t.code == 200) {
            //reset current page number
            owner.fragment.pageNumber = 1

            //clear current list
            owner.fragment.items!!.clear()
            owner.fragment.updateSelectedCount(-owner.fragment.selectedCount) // none of the new rows is checked

            //refresh list view
            owner.fragment.adapter!!.notifyDataSetChanged()

            //call load data again
            owner.fragment.loadFavorites()


        }
    }

    override fun onError(e: Throwable) {

    }

}
