package app.find.listener

import b.j.a.b.g.a_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.find.FindListFragment

class FindListLoadMoreListener(val fragment: FindListFragment) : a_2 {
    override fun b(refreshLayout: RefreshLayout?) {
        // Advances the page before fetching; the fetch reads the incremented value through
        // getPage.
        FindListFragment.setPage(fragment,FindListFragment.getPage(fragment) + 1)
        FindListFragment.fetchInfos(fragment,fragment.infosBean,FindListFragment.getPage(fragment))
        // Finishes the load-more animation with a 1500 ms delay.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_v).b(1500)
    }
}
