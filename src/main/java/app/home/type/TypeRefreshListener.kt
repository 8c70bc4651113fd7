/*
 * On pull-to-refresh, resets the activity's page to 1 and closes the header after 1500 ms. It then
 * calls loadTypeData and subscribeRequest in the same order as the load-more listener.
 */
package app.home.type

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.type.TypeActivity

class TypeRefreshListener(val activity:TypeActivity) : OnRefreshListener{
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Paging restarts at 1, so one load-more after a refresh requests page 2.
        activity.page = 1
        activity.findViewById<SmartRefreshLayout>(R.id.sm_refresh).finishRefresh(1500)
        activity.loadTypeData()
        activity.subscribeRequest()
    }
}
