package app.find.listener

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrolin.drasazo.R
import com.norrolin.drasazo.find.FindListFragment

class FindListRefreshListener(val fragment: FindListFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Pull-to-refresh restarts paging at page 1 before fetching, so the fetch reads the reset
        // value back through getPage.
        FindListFragment.setPage(fragment,1)
        FindListFragment.fetchInfos(fragment,fragment.infosBean,FindListFragment.getPage(fragment))
        // Finishes the refresh animation on the layout with a 1500 ms delay.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_v).a(1500)
    }
}
