/*
 * Robolectric tests of the Find tab of MainActivity, run against the local backend that
 * startBackend starts. Before each test the main screen is built and made visible, the second tab
 * is clicked and its FindNavFragment is taken from main.fragments[1], so every test begins on that
 * tab. The tests cover the tab pager with its paged lists, the nav ad that showAd fills and what a
 * click on it opens for each type, and which fragments remain after the activity is recreated.
 * Results come back on other threads, so checks wait through waitUntil.
 */
package com.norrolin.drasazo.find

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.find.listener.FindNavAdObserver
import app.main.ad.AdLoadObserver
import com.flyco.tablayout.SlidingTabLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.home.search.SearchVActivity
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.model.find.NavAdModel
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.textView
import com.norrolin.drasazo.topic.TopicFragment
import com.norrolin.drasazo.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FindNavFragmentTest {
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var find: FindNavFragment

    @Before
    fun openFindTab() {
        startBackend()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main = screen.get()
        main.findViewById<View>(R.id.ll_2).performClick()
        // The cast fails if index 1 of main.fragments is not the Find fragment, which ties these
        // tests to that order.
        find = main.fragments[1] as FindNavFragment
        shadowOf(main).clearNextStartedActivities() // the permission request
    }

    @Test
    fun findTabHasATabPerNavEntryWhosePagesListOpenAndPageAndTheSearchBoxOpensSearch() {
        val pager = find.requireView().findViewById<ViewPager>(R.id.vp_view)
        waitUntil { pager.adapter != null }
        val tabs = find.requireView().findViewById<SlidingTabLayout>(R.id.slid_tab)
        // The titles must come in the server's order: 动画片 cartoons, 儿歌 children's songs, 学习
        // learning, 电影 films, 资讯 news.
        assertEquals(listOf("动画片", "儿歌", "学习", "电影", "资讯"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        val pages = pager.adapter as FragmentStatePagerAdapter
        // the first tab pages /nc/ of nav entry 1 (six videos)
        val list = pages.getItem(0) as FindListFragment
        val rcy = list.requireView().findViewById<RecyclerView>(R.id.rcy_v)
        waitUntil { rcy.adapter != null }
        val first = rcy.adapter!!
        assertEquals(6, first.itemCount)
        var changed = false
        // The observer flags a full data-set change, which is how a load-more that adds no rows is
        // still seen to have finished.
        first.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { changed = true } })
        val refresh = list.requireView().findViewById<SmartRefreshLayout>(R.id.sm_v)
        refresh.autoLoadMore()
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(3)) // the footer's pull-up animation, then its finishLoadMore
        waitUntil { changed } // page 2 is past the end: nothing is added
        // The page counter advances to 2 although that page added nothing, and the count stays at
        // 6.
        assertEquals(2, list.page)
        assertEquals(6, first.itemCount)
        refresh.autoRefresh()
        // A refresh is detected by the adapter object changing, since it installs a new adapter,
        // and it must reset page to 1.
        waitUntil { rcy.adapter !== first }
        assertEquals(1, list.page)
        assertEquals(6, rcy.adapter!!.itemCount)
        // an item opens its video page, the search box the search screen
        rcy.laidOutRows()[0].performClick()
        // laidOutRows is needed because an unlaid RecyclerView has no child views to click; the
        // first item's id, 101, travels as the vIID extra.
        assertEquals(101, shadowOf(main).nextStartedActivity.getIntExtra("vIID", 0))
        find.requireView().findViewById<View>(R.id.rl_search).performClick()
        assertEquals(SearchVActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // the news tab is the topic page without its top bar
        pager.currentItem = 4
        // Idling lets the pager create and attach the fifth page before its view is read.
        shadowOf(main.mainLooper).idle()
        assertEquals(View.GONE, (pages.getItem(4) as TopicFragment).requireView().findViewById<View>(R.id.vv_top).visibility)
    }

    /**
     * Fills the ad with a model of the given type and every link field set, clicks the image, and
     * returns the started intent or null when nothing was started.
     */
    private fun clickAd(type: String): Intent? {
        find.showAd(NavAdModel().apply { this.type = type; pic = "http://127.0.0.1:9/ad.png"; tkl = "https://shop.example/item/7"
            qqlink = "K123"; adlink = "https://ads.example/page"; apklink = "https://files.example/app.apk"; notice = "周末停服维护" })
        find.requireView().findViewById<View>(R.id.iv_ad).performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun navAdShowsOnFindTabActsByTypeAndTheMainScreenShowsTheNoticeDialog() {
        // the main screen: /nt/ answers type 4, its notice dialog's confirm opens the app link
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog.window!!.decorView
        assertNotNull(textView(root, "新版本已发布，更新后可看更多儿歌和动画"))
        textView(root, "确定")!!.performClick()
        val apk = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, apk.action)
        // Only the tail is compared, since the host part is the local backend's address, whose
        // port changes from run to run.
        assertTrue(apk.dataString!!.endsWith("/apk/drasazo.apk"))
        // the Find tab's ad image, its click (type 4) opens the same link
        val ad = find.requireView().findViewById<View>(R.id.iv_ad)
        // The drawable and the listener are awaited together, so the click below reaches the type
        // 4 handler and not a bare view.
        waitUntil { (ad as ImageView).drawable != null && ad.hasOnClickListeners() }
        ad.performClick()
        assertEquals(apk.dataString, shadowOf(main).nextStartedActivity.dataString)
        // the other types
        assertEquals("https://shop.example/item/7", clickAd("1")!!.dataString)
        // Type 2 builds a link whose query ends in the URL-encoded &k=K123, taken from qqlink, so
        // only that suffix is checked.
        assertTrue(clickAd("2")!!.dataString!!.endsWith("%26k%3DK123"))
        assertEquals("https://ads.example/page", clickAd("3")!!.dataString)
        assertNull(clickAd("5")) // type 5 opens nothing but a notice dialog
        val notice = ShadowDialog.getLatestDialog()
        // assertNotSame shows that the notice opened a new dialog instead of reusing the main
        // screen's.
        assertNotSame(dialog, notice)
        assertNotNull(textView(notice.window!!.decorView, "周末停服维护"))
        textView(notice.window!!.decorView, "确定")!!.performClick()
        assertFalse(notice.isShowing)
        // a failed /nt/ hides the ad, on the Find tab and through the main screen
        FindNavAdObserver(find).onError(RuntimeException("offline"))
        assertEquals(View.GONE, ad.visibility)
        // Shown again so the second onError is seen to hide the ad on its own.
        ad.visibility = View.VISIBLE
        AdLoadObserver(main).onError(RuntimeException("offline"))
        assertEquals(View.GONE, ad.visibility)
    }

    @Test
    fun aRecreatedFindTabShowsItsPagesAndKeepsNoOthers() {
        waitUntil { find.requireView().findViewById<ViewPager>(R.id.vp_view).adapter != null }
        // Idling finishes pending fragment work before recreate, so the state saved is the settled
        // one.
        shadowOf(main.mainLooper).idle()
        screen.recreate()
        val fm = screen.get().supportFragmentManager
        // single picks the only FindNavFragment that is not hidden and fails when there are none
        // or several, so hidden restored copies are ignored.
        val pager = fm.fragments.filterIsInstance<FindNavFragment>().single { !it.isHidden }.requireView().findViewById<ViewPager>(R.id.vp_view)
        // pager.findViewById searches inside the pager's pages, so this waits until a shown list
        // has its six items.
        waitUntil { pager.findViewById<RecyclerView>(R.id.rcy_v)?.adapter?.itemCount == 6 }
        // every list page left, in the activity or in a fragment, is one that this pager shows
        val pages = (fm.fragments + fm.fragments.flatMap { it.childFragmentManager.fragments }).filterIsInstance<FindListFragment>()
        assertEquals(pages.size, pages.count { it.view?.parent === pager })
    }
}
