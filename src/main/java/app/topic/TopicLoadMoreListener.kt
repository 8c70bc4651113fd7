package app.topic

import b.j.a.b.a.j_2
import b.j.a.b.g.a_2
import com.norrolin.drasazo.R
import com.norrolin.drasazo.topic.TopicFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 新闻加载更多事件监听器
 */
class TopicLoadMoreListener(private val fragment: TopicFragment) : a_2{

    override fun b(refreshLayout: j_2) {
        // Advance the page before reloading so the request fetches the next page, for example 2
        // becomes 3.
        fragment.page = fragment.page + 1
        TopicFragment.reloadPage(fragment,fragment.page)

        // Ends the load-more animation after 1000 ms, whether or not the request has returned.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic).b(1000)
    }
}
