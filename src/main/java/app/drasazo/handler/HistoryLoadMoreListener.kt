package app.drasazo.handler

import b.j.a.b.a.j_2
import b.j.a.b.g.a_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.HistoryFragment

/**
 * Load-more increments the page first, so reloadPage fetches the next page.
 */
class HistoryLoadMoreListener(val fragment: HistoryFragment) : a_2 {
    override fun b(refreshLayout: j_2?) {
        fragment.page++
        fragment.reloadPage()
        // Stops the load-more indicator after 1500 ms, independent of the response.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_history).b(1500)
    }

}
