package app.home.type

import b.j.a.b.a.j_2
import b.j.a.b.g.a_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.type.TypeActivity

class TypeLoadMoreListener(val activity:TypeActivity) : a_2{
    /**
     * Each load-more request advances page by one before fetching, so the page count grows even if
     * the fetch later fails.
     */
    override fun b(refreshLayout: j_2?) {
        activity.page = activity.page + 1
        activity.findViewById<SmartRefreshLayout>(R.id.sm_refresh).b(1500)
        activity.loadTypeData()
        activity.subscribe2()
    }
}
