package app.drasazo.handler

import b.j.a.b.a.j_2
import b.j.a.b.g.a_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.FavFragment

/**
 * Each load-more moves one page forward before loading.
 */
class FavLoadMoreListener(val fragment: FavFragment) : a_2 {
    override fun b(refreshLayout: j_2?) {
        fragment.pageNumber++
        fragment.loadFavorites()
        // Ends the load-more animation after 1500 ms, whether or not the page has arrived.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_fav).b(1500)
    }

}
