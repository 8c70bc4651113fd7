/*
 * Increments pageNumber before calling loadFavorites, so 1 becomes 2 and the next page is
 * requested. It then ends the load-more indicator on sm_fav after a 1500 ms delay.
 */
package app.drasazo.handler

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.FavFragment

class FavLoadMoreListener(val fragment: FavFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.pageNumber++
        fragment.loadFavorites()
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_fav).finishLoadMore(1500)
    }

}
