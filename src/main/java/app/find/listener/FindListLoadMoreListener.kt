/*
 * Handles the find list's load-more gesture by moving the fragment's page counter forward and
 * asking the fragment to fetch that page for its current infosBean.
 */
package app.find.listener

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.find.FindListFragment

class FindListLoadMoreListener(val fragment: FindListFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances the page before fetching; the fetch reads the incremented value.
        fragment.page = fragment.page + 1
        fragment.requestInfos(fragment.infosBean, fragment.page)
        // The footer animation ends after 1500 ms, whether or not the fetch has returned.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_v).finishLoadMore(1500)
    }
}
