/*
 * Robolectric tests of the Topic tab's news list. They check paging and refresh through
 * SmartRefreshLayout, how AllNewsAdapter shows news, picture and empty slot rows, and how
 * TopicWebActivity opens an item either by URL or as HTML. Expected counts follow the backend's
 * /allnews/ data. The second test fetches the same first page through RetrofitHolder and compares
 * titles with the screen. The third test checks the tab after MainActivity is recreated on it.
 */
package com.norrolin.drasazo.topic

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.AllNewsApi
import app.network.RetrofitHolder
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.AllNewsAdapter
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.mainRecreatedOn
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TopicFragmentTest {
    @Test
    fun topicTabPagesTheNewsAndAnItemOpensItsWebPage() {
        startBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.ll_4).performClick()
        val topic = main.fragments[3] as TopicFragment
        val rcy = topic.requireView().findViewById<RecyclerView>(R.id.rcy_topic)
        // The first page arrives asynchronously. Until the list has an adapter, there is nothing
        // to count.
        waitUntil { rcy.adapter != null }
        // This adapter object is kept to tell whether load-more appended to it or refresh replaced
        // it.
        val first = rcy.adapter!!
        assertEquals(17, first.itemCount) // /allnews/ has 16 items, 15 a page, and empty slots at 3 and 9
        val refresh = topic.requireView().findViewById<SmartRefreshLayout>(R.id.sm_topic)
        refresh.autoLoadMore()
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(3)) // the footer's pull-up animation, then its finishLoadMore
        // Page 2 holds the one remaining item, so the same adapter grows from 17 to 18 rows: 16
        // news items plus 2 empty slots.
        waitUntil { first.itemCount == 18 }
        refresh.autoRefresh()
        // A refresh is recognised by a new adapter object, not by a change in count. It starts
        // again from page 1, so the count is back to 17.
        waitUntil { rcy.adapter !== first }
        assertEquals(17, rcy.adapter!!.itemCount)
        // position 3 is an empty ad slot
        rcy.laidOutRows()
        val slot = rcy.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(R.id.multiPicLayout, R.id.singlePicLayout, R.id.emptyLayout).map { slot.findViewById<View>(it).visibility })
        // the first item is a web page: loaded by its link, links inside it stay in the app, the top bar goes back
        rcy.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The Intent the row click started builds the activity, so the test sees exactly what the
        // adapter passed on.
        val page = Robolectric.buildActivity(TopicWebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.web_content)
        val link = shadowOf(web).lastLoadedUrl
        assertTrue(link, link.startsWith("http") && link.endsWith("/news/1"))
        val next = link.replace("/news/1", "/news/2")
        // Returning true means the client took the link itself. The next assertion shows it loaded
        // the link into the same WebView rather than leaving the app.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next))
        assertEquals(next, shadowOf(web).lastLoadedUrl)
        page.findViewById<View>(R.id.topbar_left_back).performClick()
        assertTrue(page.isFinishing)
        // the third is HTML: loaded as it is (not as a URL, which would garble it), its images fitted once it has loaded
        rcy.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val html = Robolectric.buildActivity(TopicWebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val htmlWeb = html.findViewById<WebView>(R.id.web_content)
        assertTrue(shadowOf(htmlWeb).lastLoadDataWithBaseURL.data.contains("<h3>睡前故事的五个小技巧</h3>"))
        // Robolectric runs no real page loads, so onPageFinished is called by hand. The client
        // then answers by loading a javascript: URL into the view.
        shadowOf(htmlWeb).webViewClient.onPageFinished(htmlWeb, "about:blank")
        assertTrue(shadowOf(htmlWeb).lastLoadedUrl.startsWith("javascript:"))
    }

    @Test
    fun everyNewsItemIsShownBesideTheEmptySlotsAndARecycledRowKeepsNothingOfItsLastItem() {
        startBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.ll_4).performClick()
        val rcy = (main.fragments[3] as TopicFragment).requireView().findViewById<RecyclerView>(R.id.rcy_topic)
        waitUntil { rcy.adapter != null }
        // This fetches page 1 with the arguments shown, blocking until it returns, to get the
        // titles the screen should show and in what order.
        val news = RetrofitHolder.retrofit.create(AllNewsApi::class.java).fetchAllNews("1", "qnews", 1, 15).blockingFirst().info
        // Rows whose empty layout is GONE are news rows. The title is read from multiTitle when
        // the single-picture layout is visible, and from titleView otherwise.
        val shown = rcy.laidOutRows().filter { it.findViewById<View>(R.id.emptyLayout).visibility == View.GONE }.map {
            it.findViewById<TextView>(if (it.findViewById<View>(R.id.singlePicLayout).visibility == View.VISIBLE) R.id.multiTitle else R.id.titleView).text.toString()
        }
        // Comparing whole lists requires every news item on the page to appear once, in fetch
        // order, with the empty slots left out.
        assertEquals(news.map { it.title }, shown)
        // one row bound in turn to an item with one extra picture, one with two, then the empty slot at 3
        val adapter = AllNewsAdapter(main, ArrayList(news.slice(listOf(3, 0, 1, 2, 4))))
        // A single holder is built by hand with view type 0 and then rebound several times, the
        // way recycling reuses one row view for different items.
        val row = adapter.createViewHolder(rcy, 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // multiPicC must be visible after the two-picture bind, even though the one-picture bind
        // ran on this view first.
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.multiPicC).visibility)
        adapter.onBindViewHolder(row, 3)
        // Starts recorded earlier are dropped, so the null check below concerns only this click.
        shadowOf(main).clearNextStartedActivities()
        row.itemView.performClick()
        // After being bound to news items, the row bound to the empty slot must start no activity
        // when clicked.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aRecreatedTopicTabKeepsItsTopBarAndListsTheNews() {
        // single requires exactly one shown TopicFragment after recreation, so it fails if none or
        // two are visible.
        val topic = mainRecreatedOn(R.id.ll_4).supportFragmentManager.fragments.filterIsInstance<TopicFragment>().single { !it.isHidden }
        assertEquals(View.VISIBLE, topic.requireView().findViewById<View>(R.id.vv_top).visibility)
        val rcy = topic.requireView().findViewById<RecyclerView>(R.id.rcy_topic)
        // waitUntil is the only check on the list in this test: it must see the recreated tab
        // reach 17 rows again.
        waitUntil { rcy.adapter?.itemCount == 17 }
    }
}
