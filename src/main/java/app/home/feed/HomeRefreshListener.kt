/*
 * On pull-to-refresh of the home screen, resets the fragment's paging and reloads eight home
 * sections through its homeFeed, then closes the refresh header after 1000 ms.
 */
package app.home.feed

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.HomeFragment

class HomeRefreshListener(val fragment: HomeFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The reset has to come first so that the page() calls below read the restarted page.
        fragment.resetPage()
        fragment.homeFeed!!.loadBanners(fragment.page(), fragment.pageSize())
        fragment.homeFeed!!.loadCategories(fragment.page(), fragment.pageSize())
        // Series and updates always request page 1 with sizes 3 and 4, independent of the
        // fragment's paging.
        fragment.homeFeed!!.loadSeries(1,3)
        fragment.homeFeed!!.loadStories(fragment.page(), fragment.pageSize())
        fragment.homeFeed!!.loadUpdates(1,4)
        fragment.homeFeed!!.loadSongs(fragment.page(), fragment.pageSize())
        fragment.homeFeed!!.loadTopics(fragment.page(), fragment.pageSize())
        fragment.homeFeed!!.loadMovies(fragment.page(), fragment.pageSize())
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).finishRefresh(1000)
    }
}
