/*
 * Keeps the search button's label in step with the search field. After each edit, trimmed
 * non-empty text shows "搜索", and empty or whitespace-only text shows "取消".
 */
package app.home.search

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.search.SearchVActivity

class SearchTextWatcher(val activity: SearchVActivity) : TextWatcher{
    override fun afterTextChanged(s: Editable) {
        // The text is read from the home_search view, not from the Editable s passed in.
        val xedt:EditText = activity.findViewById(R.id.home_search)
        val xstr:String = xedt.text.toString()
        if(xstr.trim().length>0){
            val btsearch: TextView = activity.findViewById(R.id.tv_bt_search)
            btsearch.setText("搜索")
        }else{
            val btsearch: TextView = activity.findViewById(R.id.tv_bt_search)
            btsearch.setText("取消")
        }
    }

    /**
     * This callback and onTextChanged are required by TextWatcher and do nothing.
     */
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
