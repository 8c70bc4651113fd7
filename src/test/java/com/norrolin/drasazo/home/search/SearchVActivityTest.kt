/*
 * One Robolectric test that follows the search screen through a session and a second visit.
 * SearchVActivity is opened with the very intent that the Find tab's search box starts. It is then
 * checked for hot keys, searches from the keyboard action and from the button, and for the history
 * kept in the kidstreamx preferences under sshistory, joined by ***. The history is emptied before
 * the first visit and rewritten by hand before the last step, so every expected string is known in
 * advance.
 */
package com.norrolin.drasazo.home.search

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.SearchItemAdapter
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchVActivityTest {
    @Test
    fun searchShowsHotKeysFindsResultsAndKeepsItsHistory() {
        startBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commit writes synchronously, so the empty history is stored before the search screen can
        // read it.
        main.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).edit().putString("sshistory", "").commit()
        main.findViewById<View>(R.id.ll_2).performClick()
        main.fragments[1].requireView().findViewById<View>(R.id.rl_search).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The intent comes from the real click, so the screen gets whatever extras its caller
        // sends.
        val search = Robolectric.buildActivity(SearchVActivity::class.java, intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rcy_hotkey)
        // The hot-key list is the same RecyclerView that search results later replace.
        waitUntil { list.adapter?.itemCount == 10 }
        list.laidOutRows()[0].performClick()
        assertEquals(101, shadowOf(search).nextStartedActivity.getIntExtra("vIID", 0))

        // the keyboard's search action, with traditional characters turned into simplified ones
        val box = search.findViewById<EditText>(R.id.home_search)
        box.setText("兒歌")
        // With text in the box the button reads 搜索 (search); with the box empty the same button
        // closes the page, as checked further down.
        assertEquals("搜索", search.findViewById<TextView>(R.id.tv_bt_search).text)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The switch to a SearchItemAdapter marks the arrival of results, and 兒歌 must find two of
        // them.
        waitUntil { list.adapter is SearchItemAdapter }
        assertEquals(2, list.adapter!!.itemCount)
        // the search button
        box.setText("小熊")
        search.findViewById<TextView>(R.id.tv_bt_search).performClick()
        waitUntil { list.adapter?.itemCount == 1 }
        list.laidOutRows()[0].performClick()
        assertEquals(101, shadowOf(search).nextStartedActivity.getIntExtra("vIID", 0))
        val prefs = search.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)
        // Both keywords are kept, oldest first and joined by ***, with 兒歌 in the traditional form
        // it was typed in.
        assertEquals("兒歌***小熊", prefs.getString("sshistory", ""))

        // an empty keyword is refused; with the box empty the button closes the page
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 请输入搜索内容 asks the user to enter something to search for.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        search.findViewById<TextView>(R.id.tv_bt_search).performClick()
        assertTrue(search.isFinishing)

        // the history shows on the next visit and clears
        val again = Robolectric.buildActivity(SearchVActivity::class.java, intent).setup().get()
        assertEquals("兒歌", again.findViewById<TextView>(R.id.tv_1).text)
        assertEquals("小熊", again.findViewById<TextView>(R.id.tv_2).text)
        again.findViewById<View>(R.id.iv_clear).performClick()
        // Clearing stores an empty string rather than removing the key, since the default given
        // here is null.
        assertEquals("", prefs.getString("sshistory", null))
        assertEquals(View.GONE, again.findViewById<TextView>(R.id.tv_1).visibility)

        // a full history of nine drops its oldest entry for the new keyword
        prefs.edit().putString("sshistory", (1..9).joinToString("***") { "k$it" }).commit()
        again.findViewById<EditText>(R.id.home_search).setText("小熊")
        again.findViewById<TextView>(R.id.tv_bt_search).performClick()
        // The wait is on the history's last entry, because the history is updated after the search
        // starts and not at once.
        waitUntil { prefs.getString("sshistory", "")!!.endsWith("小熊") }
        assertEquals((2..9).joinToString("***") { "k$it" } + "***小熊", prefs.getString("sshistory", ""))
    }
}
