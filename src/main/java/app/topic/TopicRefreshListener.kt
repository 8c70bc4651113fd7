/*
 * Handles pull-to-refresh on the topic list. It resets the fragment's page counter to 1 and
 * reloads that page.
 */
package app.topic

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.norrolin.drasazo.R
import com.norrolin.drasazo.topic.TopicFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 新闻刷新事件监听器
 */
class TopicRefreshListener(private val fragment: TopicFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This reset also restarts the counter that TopicLoadMoreListener increments, so the next
        // load-more asks for page 2.
        fragment.page = 1
        fragment.loadPage(fragment.page)

        // The refresh animation ends after a fixed 1000 ms delay rather than when the response
        // arrives.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic).finishRefresh(1000)
    }

}
