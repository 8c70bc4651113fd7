/*
 * Pull-to-refresh sets page to 1 before loadPage, so the first history page is fetched. It then
 * ends the refresh indicator on sm_history after a 1500 ms delay.
 */
package app.drasazo.handler

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.HistoryFragment

class HistoryRefreshListener(val fragment: HistoryFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.page = 1
        fragment.loadPage()
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_history).finishRefresh(1500)
    }

}
