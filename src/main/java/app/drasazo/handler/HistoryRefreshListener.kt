package app.drasazo.handler

import b.j.a.b.a.j_2
import b.j.a.b.g.c_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.HistoryFragment

/**
 * Refreshing resets the history list to page 1 and reloads it.
 */
class HistoryRefreshListener(val fragment: HistoryFragment) : c_2 {
    override fun a(refreshLayout: j_2?) {
        fragment.page = 1
        fragment.reloadPage()
        // Stops the refresh indicator after 1500 ms, regardless of the reload result.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_history).a(1500)
    }

}
