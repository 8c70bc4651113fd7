/*
 * Runs the shared LocalListCases tests against the history page and adds one case for manage mode
 * on an empty list.
 */
package com.norrolin.drasazo.local

import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.Const
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** History: recorded as the player does (/inserthis/), listed by /query_his/, removed by /delhis/. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest : LocalListCases<HistoryFragment>(HistoryFragment::class.java, R.id.rcy_history_list, R.id.sm_history) {
    override fun add(code: String, vararg vids: Int) = vids.forEach {
        // Each vid is recorded with the title "video <vid>" and the other fields left empty or
        // zero; any code other than 200 fails the test.
        assertEquals(200, api.insertHistory("1", Const.act_inserth, code, "$it", "video $it", "", "0", "0").blockingFirst().code)
    }

    /**
     * As for favourites, only the first page of 15 is read back.
     */
    override fun stored(code: String) = api.fetchHistoryPage("1", "qh", code, 1, 15).blockingFirst().info.map { it.id }
    override fun selected(page: HistoryFragment) = page.selectedCount

    @Test
    fun withNoHistorySelectAllAndDeleteDoNothing() {
        freshUserCode()
        // With zero rows expected, the wait in openLocalTab can pass before any reply has come,
        // hence the sleep and idle after it.
        val (main, page) = openLocalTab(0)
        Thread.sleep(300); shadowOf(main.mainLooper).idle() // the empty first page has come
        click(page, R.id.ll_manage)
        click(page, R.id.rb_fav_total)
        click(page, R.id.tv_to_do_order)
        Thread.sleep(300); shadowOf(main.mainLooper).idle()
        // With nothing listed, select all checks nothing and the delete button stays inactive.
        assertEquals(0 to false, selected(page) to deleteLooksEnabled(page))
    }
}
