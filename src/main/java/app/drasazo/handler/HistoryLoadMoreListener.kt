/*
 * Load-more handler for the history list: loadPage runs with the raised page, and the indicator on
 * sm_history stops after 1500 ms.
 */
package app.drasazo.handler

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.HistoryFragment

/**
 * Load-more increments the page first, so loadPage fetches the next page.
 */
class HistoryLoadMoreListener(val fragment: HistoryFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: page 1 becomes 2, so the second page is requested.
        fragment.page++
        fragment.loadPage()
        // requireView throws IllegalStateException if the fragment has no view at this point.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_history).finishLoadMore(1500)
    }

}
