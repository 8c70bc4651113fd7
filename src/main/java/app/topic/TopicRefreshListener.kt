package app.topic

import b.j.a.b.a.j_2
import b.j.a.b.g.c_2
import com.norrolin.drasazo.R
import com.norrolin.drasazo.topic.TopicFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 新闻刷新事件监听器
 */
class TopicRefreshListener(private val fragment: TopicFragment) : c_2 {

    override fun a(refreshLayout: j_2) {
        // A refresh always restarts paging from page 1.
        fragment.page = 1
        TopicFragment.reloadPage(fragment,fragment.page)

        // Ends the refresh animation after 1000 ms, independent of the request.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic).a(1000)
    }

}
