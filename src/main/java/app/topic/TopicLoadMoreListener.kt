/*
 * Handles pull-up-to-load-more on the topic list. It advances the fragment's page counter and asks
 * the fragment to load that page.
 */
package app.topic

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.norrolin.drasazo.R
import com.norrolin.drasazo.topic.TopicFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 新闻加载更多事件监听器
 */
class TopicLoadMoreListener(private val fragment: TopicFragment) : OnLoadMoreListener{

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before loadPage, so after a refresh to page 1 the first
        // load-more requests page 2.
        fragment.page = fragment.page + 1
        fragment.loadPage(fragment.page)

        // The loading indicator closes after a fixed 1000 ms delay, whether or not the page has
        // arrived.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic).finishLoadMore(1000)
    }
}
