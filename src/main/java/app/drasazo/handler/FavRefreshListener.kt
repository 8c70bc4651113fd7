/*
 * Pull-to-refresh sets pageNumber back to 1 before loadFavorites, so the first page is fetched. It
 * then ends the refresh indicator on sm_fav after a 1500 ms delay.
 */
package app.drasazo.handler

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.FavFragment

class FavRefreshListener(val fragment: FavFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageNumber = 1
        fragment.loadFavorites()
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_fav).finishRefresh(1500)
    }

}
