/*
 * Handles the keyboard's search action on the search field. Trimmed non-empty text is passed to
 * the activity's doSearch, and blank text shows a short toast instead.
 */
package app.home.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.search.SearchVActivity

class SearchEditorActionListener(val activity: SearchVActivity) : TextView.OnEditorActionListener{
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Other actions, such as Done or a plain Enter key, do nothing here.
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
            val xedt: EditText = activity.findViewById(R.id.home_search)
            val xstr:String = xedt.text.toString()
            if(xstr.trim().length>0){
                // The field is read again here, giving the same text as xstr because nothing runs
                // between the two reads.
                val xedt: EditText = activity.findViewById(R.id.home_search)
                val keyword:String = xedt.text.toString()
                activity.doSearch(keyword.trim())
            }else{
                Toast.makeText(activity,"请输入搜索内容",Toast.LENGTH_SHORT).show()
            }
        }
        // Returning false for every action leaves the default editor handling in place.
        return false
    }
}
