/*
 * Sends the ids of every checked history item to removeHistory in one request. The call runs on
 * the IO scheduler, and HistoryDeleteObserver gets the result on the main thread. There, a code of
 * 200 resets page, clears the items and selection count, and calls loadPage again.
 */
package app.drasazo.handler

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.view.View
import app.api.FavHistoryApi
import app.network.RetrofitHolder
import com.norrolin.drasazo.local.HistoryFragment

class HistoryDeleteClickListener(val fragment: HistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        //find checked items
        val selectedItems = fragment.items!!.filter{ it.customChecked }
        // Ids are comma-joined in list order, so checked ids 4 and 12 give "4,12". With no checked
        // item, ids stays empty but removeHistory is still called.
        var ids = ""
        for(item in selectedItems) {
            if(ids.isEmpty()) {
                ids = "" + item.id
                continue
            }
            ids = ids + "," + item.id //append selected id, comma splitted
        }

        //delete picked items by calling api
        val service = RetrofitHolder.retrofit.create(FavHistoryApi::class.java)


        with(fragment.activity!!){
            val userSettings = getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)
            service
                    .removeHistory("1", "dh", userSettings.getString("acodesign", ""), ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HistoryDeleteObserver(this@HistoryDeleteClickListener))
        }


    }
}
