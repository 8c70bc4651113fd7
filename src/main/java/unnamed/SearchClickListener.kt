/*
 * Handles clicks on the search page, with the behaviour fixed by the mode passed at construction.
 * Mode 0 overwrites the saved search history in shared preferences and hides every history view.
 * Mode 1 either closes the page or runs a search through the activity's doSearch, depending on the
 * search button's current label and on the typed text.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.search.SearchVActivity

/**
 * 搜索页面的基础点击事件<br></br>
 * mode = 0 ：删除搜索历史记录<br></br>
 * mode = 1 ：搜索（按钮为“取消”时关闭页面）<br></br>
 */
class SearchClickListener(private val mode: Int, private val activity: SearchVActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val sp: SharedPreferences
                // The key is overwritten with an empty string rather than removed, and commit
                // writes it before the views are hidden.
                sp = activity.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putString("sshistory", "")
                editor.commit()
                // Hides the title, the clear icon, the eight history labels and the divider so the
                // screen matches the emptied history.
                activity.findViewById<TextView>(R.id.tv_s_title).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_1).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_2).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_3).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_4).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_5).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_6).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_7).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_8).visibility = View.GONE
                activity.findViewById<View>(R.id.view2).visibility = View.GONE

            }
            1 -> {
                val bt_search = activity.findViewById<TextView>(R.id.tv_bt_search)
                // When the button label reads 取消, the click closes the page without searching.
                if (bt_search.text == "取消") {
                    activity.finish()
                } else {
                    val searchKey = activity.findViewById<EditText>(R.id.home_search).text.toString()
                    // Whitespace-only input such as "  " trims to length 0 and falls through to
                    // the toast.
                    if (searchKey.trim().length > 0) {
                        val searchKey2 = activity.findViewById<EditText>(R.id.home_search).text.toString()
                        // Passes the trimmed text, so " cat " becomes "cat".
                        activity.doSearch(searchKey2.trim())
                    } else {
                        // Tells the user to enter something to search for.
                        Toast.makeText(activity, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
