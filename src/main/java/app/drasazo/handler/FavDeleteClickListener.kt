/*
 * Sends the ids of every checked favorite to removeFavorite in one request. The call runs on the
 * IO scheduler, and FavDeleteObserver receives the result on the main thread. There, a code of 200
 * resets pageNumber, clears the list and selection count, and reloads the favorites.
 */
package app.drasazo.handler

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.view.View
import app.api.FavHistoryApi
import app.network.RetrofitHolder
import com.norrolin.drasazo.local.FavFragment

class FavDeleteClickListener(val fragment: FavFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        //find checked items
        val selectedItems = fragment.items!!.filter{ it.customChecked }
        // Ids are joined with commas, so checked ids 3, 7 and 9 give "3,7,9". With nothing
        // checked, ids stays empty and the request is still sent.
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
                    .removeFavorite("1", "df", userSettings.getString("acodesign", ""), ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FavDeleteObserver(this@FavDeleteClickListener))
        }


    }
}
