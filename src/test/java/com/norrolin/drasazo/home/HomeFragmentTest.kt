/*
 * One Robolectric test that walks the home tab of MainActivity against the local backend. It waits
 * until all six titled sections have adapters, opens videos from the hot row and from a section,
 * pulls to refresh, and finally builds a HomeFeed on an unreachable Retrofit instance to see the
 * error text. sectionTitled is the lookup every step uses, finding a section by its title text.
 */
package com.norrolin.drasazo.home

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.feed.HomeFeed
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Scans the children of ll_sections for one whose tv_section_title equals title and returns
     * its rcy_section; children without a title view are passed over, and no match throws an
     * AssertionError naming the title, which waitUntil does not retry.
     */
    private fun sectionTitled(home: HomeFragment, title: String): RecyclerView {
        val sections = home.requireView().findViewById<LinearLayout>(R.id.ll_sections)
        for (i in 0 until sections.childCount) {
            val section = sections.getChildAt(i)
            if (section.findViewById<TextView>(R.id.tv_section_title)?.text == title) return section.findViewById(R.id.rcy_section)
        }
        throw AssertionError(title)
    }

    @Test
    fun homeShowsEachSectionRefreshesAndOpensAVideo() {
        startBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val home = main.fragments[0] as HomeFragment
        waitUntil { listOf("精彩推荐", "热门分类", "最新更新", "儿歌多多", "动漫卡通", "学习天地").all { sectionTitled(home, it).adapter != null } }
        // 最新更新 (latest updates) must hold four items.
        assertEquals(4, sectionTitled(home, "最新更新").adapter!!.itemCount)
        // the hot row (/hse/, three videos) opens the first one
        home.requireView().findViewById<android.view.View>(R.id.iv_hot_1).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(VinfoActivity::class.java.name, opened.component!!.className)
        assertEquals(106, opened.getIntExtra("vIID", 0))
        // pull to refresh loads the sections again
        sectionTitled(home, "精彩推荐").adapter = null
        home.requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).autoRefresh()
        waitUntil { sectionTitled(home, "精彩推荐").adapter != null }
        // an item of a section opens its video page
        val feed = sectionTitled(home, "精彩推荐")
        feed.laidOutRows()[0].performClick()
        assertEquals(101, shadowOf(main).nextStartedActivity.getIntExtra("vIID", 0))
        // a server that can't be reached shows the error state
        val deadServer = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // HomeFeed gets this screen and fragment but the dead Retrofit, so its failure is written
        // into the same fragment's tv_state.
        HomeFeed(main, home, deadServer).loadBanners(1, 6)
        val state = home.requireView().findViewById<TextView>(R.id.tv_state)
        // The wait is the assertion: if the text never reads 加载失败，下拉刷新重试 (load failed, pull down
        // to retry), waitUntil throws after 20 s.
        waitUntil { state.text == "加载失败，下拉刷新重试" }
    }
}
