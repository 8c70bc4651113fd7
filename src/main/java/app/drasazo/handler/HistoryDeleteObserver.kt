package app.drasazo.handler

import com.norrolin.drasazo.model.local.InsertState
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
/**
 * After history entries are deleted, restarts the history list at page 1.
 */
class HistoryDeleteObserver(val owner: HistoryDeleteClickListener) : Observer<InsertState> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: InsertState) {
        // Non-200 codes cause no change to the list.
        if (t.code == 200) {
            //reset current page number
            owner.fragment.page = 1

            //clear current list
            owner.fragment.items!!.clear()
            owner.fragment.updateSelectedCount(-owner.fragment.selectedCount) // none of the new rows is checked

            //refresh list view
            owner.fragment.adapter!!.notifyDataSetChanged()

            //call load data again
            owner.fragment.loadPage()


        }
    }

    override fun onError(e: Throwable) {

    }

}
