package app.find.listener

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.norrolin.drasazo.R
import com.norrolin.drasazo.find.FindListFragment

class FindListRefreshListener(val fragment: FindListFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts paging at page 1 before fetching, so the fetch reads the reset
        // value back.
        fragment.page = 1
        fragment.requestInfos(fragment.infosBean, fragment.page)
        // Finishes the refresh animation on the layout with a 1500 ms delay.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_v).finishRefresh(1500)
    }
}
