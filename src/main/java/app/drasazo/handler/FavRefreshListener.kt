package app.drasazo.handler

import b.j.a.b.a.j_2
import b.j.a.b.g.c_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.FavFragment

/**
 * Pull-to-refresh restarts favorites at page 1.
 */
class FavRefreshListener(val fragment: FavFragment) : c_2 {
    override fun a(refreshLayout: j_2?) {
        fragment.pageNumber = 1
        fragment.loadFavorites()
        // Ends the refresh animation after 1500 ms, whatever the request outcome.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_fav).a(1500)
    }

}
