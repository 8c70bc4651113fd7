/*
 * On a non-empty search result, appends the searched keyword to the history kept in the private
 * "kidstreamx" preferences, then asks the activity to show the result list. The history is written
 * synchronously with commit before showHbListView runs. An empty result leaves both the history
 * and the list untouched, and errors are ignored.
 */
package app.home.search

import android.content.Context
import com.norrolin.drasazo.home.search.SearchVActivity
import com.norrolin.drasazo.model.home.HBModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SearchHistoryObserver(val activity:SearchVActivity, val keyword:String) : Observer<Any>{
    override fun onError(e: Throwable) {

    }

    override fun onNext(model: Any) {
        // The cast fails on any other type, and infos!! throws if infos is null.
        val xmodel = model as HBModel
        if(xmodel.infos!!.isNotEmpty()){
            // The search history is one string, entries separated by "***".
            val sharedPreferences = activity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)
            // A missing key yields the "" default, which routes to the first-entry branch.
            var sshistory =  sharedPreferences.getString("sshistory","")!!
            // The first entry is stored alone, with no separator.
            if(sshistory.equals("")){
                val mEditor = activity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).edit()
                mEditor.putString("sshistory",keyword)
                mEditor.commit()
            }else{
                if(sshistory.contains("***")){
                    // Kotlin's split treats "***" literally, not as a regex. A keyword that itself
                    // contains "***" will later count as two entries.
                    val xlist:MutableList<String>  = sshistory.split("***").toMutableList()
                    // With 9 or more entries the oldest (index 0) is dropped before appending. For
                    // example, 9 entries become 8 and then 9 again after the append. Duplicates
                    // are never removed.
                    if(xlist.size>8){
                        xlist.removeAt(0)
                        // Rejoins the remaining entries with the separator, with none before the
                        // first.
                        var xsshistory = ""
                        for(i in 0 until xlist.size){
                            if(i==0){
                                xsshistory = xlist[i]
                            }else{
                                xsshistory += "***"+xlist[i]
                            }
                        }
                        sshistory = xsshistory
                        sshistory += "***"+keyword
                    }else{
                        sshistory += "***"+keyword
                    }
                    val mEditor = activity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).edit()
                    mEditor.putString("sshistory",sshistory)
                    mEditor.commit()
                }else{
                    // A single stored entry has no separator yet, so "a" becomes "a***b" here.
                    sshistory += "***"+keyword
                    val mEditor = activity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).edit()
                    mEditor.putString("sshistory",sshistory)
                    mEditor.commit()
                }
            }
            // Runs only after the history has been committed.
            activity.showHbListView(xmodel)
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

}
