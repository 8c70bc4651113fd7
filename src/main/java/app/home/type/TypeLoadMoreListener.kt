/*
 * On a load-more pull, advances the activity's page by one and closes the footer after 1500 ms. It
 * then calls loadTypeData followed by subscribeRequest.
 */
package app.home.type

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.type.TypeActivity

class TypeLoadMoreListener(val activity:TypeActivity) : OnLoadMoreListener{
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.page = activity.page + 1
        // The footer closes on this fixed delay, not when the request finishes.
        activity.findViewById<SmartRefreshLayout>(R.id.sm_refresh).finishLoadMore(1500)
        activity.loadTypeData()
        activity.subscribeRequest()
    }
}
