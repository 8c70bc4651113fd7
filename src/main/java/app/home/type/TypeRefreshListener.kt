package app.home.type

import b.j.a.b.a.j_2
import b.j.a.b.g.c_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.type.TypeActivity

class TypeRefreshListener(val activity:TypeActivity) : c_2{
    /**
     * A pull-to-refresh resets to page 1, ends the refresh animation after 1500 ms and reloads the
     * data.
     */
    override fun a(refreshLayout: j_2?) {
        activity.page = 1
        activity.findViewById<SmartRefreshLayout>(R.id.sm_refresh).a(1500)
        activity.loadTypeData()
        activity.subscribe2()
    }
}
