/*
 * Holds the tests shared by the favourites and history pages of the Local tab. Each subclass gives
 * the fragment class, the list and refresh view ids, and three hooks (add, stored, selected).
 * Every test first makes a new server user through freshUserCode, which writes the issued code
 * into the app's shared preferences. It then opens the main screen and takes the page from the
 * Local tab. Helpers read ids both from the adapter's items and from the laid-out rows, so the
 * assertions compare what the page holds and shows with what the server keeps.
 */
package com.norrolin.drasazo.local

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.FavHistoryApi
import app.api.VideoApi
import app.network.RetrofitHolder
import com.norrolin.drasazo.R
import com.norrolin.drasazo.laidOutRows
import com.norrolin.drasazo.adapter.LocalXAdapter
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.mainRecreatedOn
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.total.BaseFragment
import com.norrolin.drasazo.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * The three jobs of a Local-tab list page (favourites, history), run from the app's start: list
 * and page, manage mode, delete. Each test stores a fresh user code that the server issued.
 */
abstract class LocalListCases<T : BaseFragment>(private val type: Class<T>, private val listId: Int, private val refreshId: Int) {
    /**
     * Lazy, so the client is created on first use; each test reaches it only after freshUserCode
     * has run startBackend.
     */
    val api: FavHistoryApi by lazy { RetrofitHolder.retrofit.create(FavHistoryApi::class.java) }

    /** Puts these videos on the user's list, the last one newest. */
    abstract fun add(code: String, vararg vids: Int)
    /** The user's list as the server keeps it. */
    abstract fun stored(code: String): List<Int>
    /**
     * How many entries the page currently counts as checked.
     */
    abstract fun selected(page: T): Int

    /**
     * A random UUID per call gives each test a new user with empty lists; commit writes the
     * preference synchronously, before the main screen is built.
     */
    fun freshUserCode(): String {
        startBackend()
        // The !! fails the test at once if the server issues no code.
        val code = RetrofitHolder.retrofit.create(VideoApi::class.java).fetchTempUser("1", "ctu", UUID.randomUUID().toString()).blockingFirst().acode!!
        RuntimeEnvironment.getApplication().getSharedPreferences("kidstreamx", Context.MODE_PRIVATE).edit().putString("acodesign", code).commit()
        return code
    }

    /** Starts the app and opens the Local tab (ll_3), then waits for `rows` entries on the page. */
    fun openLocalTab(rows: Int): Pair<MainActivity, T> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.ll_3).performClick()
        shadowOf(main.mainLooper).idle()
        // fragments[2] is the Local tab's page, and filtering its children by type picks
        // favourites or history.
        val page = main.fragments[2].childFragmentManager.fragments.filterIsInstance(type).single()
        // A missing adapter counts as 0, so with rows 0 this wait can pass at once.
        waitUntil { (list(page).adapter?.itemCount ?: 0) == rows }
        return main to page
    }

    fun list(page: T): RecyclerView = page.requireView().findViewById(listId)

    /** The shown rows, laid out, by video id. */
    fun rows(page: T): List<Pair<Int, View>> {
        val list = list(page)
        val items = (list.adapter as LocalXAdapter).items!!
        // getChildAdapterPosition maps each laid-out view back to its adapter entry, so every id
        // is paired with its own row even when fewer rows are laid out than items.
        return list.laidOutRows().map { items[list.getChildAdapterPosition(it)].id to it }
    }

    fun ids(page: T) = (list(page).adapter as LocalXAdapter).items!!.map { it.id }
    /**
     * editcheck is GONE outside manage mode and VISIBLE inside it, as the manage test asserts.
     */
    fun checks(page: T) = rows(page).map { it.second.findViewById<View>(R.id.editcheck).visibility }
    fun click(page: T, id: Int) = page.requireView().findViewById<View>(id).performClick()
    /** The delete button is styled active (white text) only while something is counted as checked. */
    fun deleteLooksEnabled(page: T) = page.requireView().findViewById<TextView>(R.id.tv_to_do_order).currentTextColor == Color.WHITE

    @Test
    fun listsPagesRefreshesAndOpensAVideo() {
        val code = freshUserCode()
        // Adds 101 to 116 with 116 newest, so the first page of 15 holds 116 down to 102.
        add(code, *(101..116).toList().toIntArray())
        val (main, page) = openLocalTab(15)
        assertEquals((116 downTo 102).toList(), ids(page))
        val sm = page.requireView().findViewById<SmartRefreshLayout>(refreshId)
        // Loading more brings the second page, which holds only 101, appended at index 15.
        sm.autoLoadMore()
        waitUntil { list(page).adapter!!.itemCount == 16 }
        assertEquals(101, ids(page)[15])
        add(code, 117)
        shadowOf(main.mainLooper).idleFor(Duration.ofSeconds(2)) // the load-more ends 1.5 s later
        // After 117 is added, a refresh reloads the first page and replaces the list, so it reads
        // 117 down to 103 and 15 entries rather than 16.
        sm.autoRefresh()
        waitUntil { ids(page) == (117 downTo 103).toList() }
        // Row 1 is 116, and the tap starts VinfoActivity with that id as vIID.
        rows(page)[1].second.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(VinfoActivity::class.java.name, opened.component!!.className)
        assertEquals(116, opened.getIntExtra("vIID", 0))
    }

    @Test
    fun manageModeChecksCountsSelectsAllAndLeaves() {
        add(freshUserCode(), 101, 102, 103)
        val (_, page) = openLocalTab(3)
        val bar = page.requireView().findViewById<View>(R.id.rl_all_checkx)
        val manage = page.requireView().findViewById<TextView>(R.id.tv_manage)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), checks(page))
        click(page, R.id.ll_manage)
        // tv_manage reads 取消 while managing and 管理 after leaving, with the check bar shown and
        // hidden to match.
        assertEquals("取消" to View.VISIBLE, manage.text to bar.visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), checks(page))
        rows(page)[0].second.findViewById<View>(R.id.editcheck).performClick()
        assertEquals(1 to true, selected(page) to deleteLooksEnabled(page))
        // A second tap on the same box unchecks it, bringing the count back to 0 and the delete
        // button back to inactive.
        rows(page)[0].second.findViewById<View>(R.id.editcheck).performClick()
        assertEquals(0 to false, selected(page) to deleteLooksEnabled(page))
        // The items list is taken before select all and read again after it, so the customChecked
        // flags must change on these same entries.
        val items = (list(page).adapter as LocalXAdapter).items!!
        click(page, R.id.rb_fav_total)
        assertEquals(listOf(true, true, true), items.map { it.customChecked })
        assertEquals(3 to true, selected(page) to deleteLooksEnabled(page))
        click(page, R.id.rb_fav_total)
        assertEquals(listOf(false, false, false), items.map { it.customChecked })
        assertEquals(0 to false, selected(page) to deleteLooksEnabled(page))
        click(page, R.id.ll_manage)
        assertEquals("管理" to View.GONE, manage.text to bar.visibility)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), checks(page))
    }

    @Test
    fun deleteSendsTheCheckedOnesAndReloads() {
        val code = freshUserCode()
        add(code, 101, 102, 103, 104)
        val (main, page) = openLocalTab(4)
        click(page, R.id.ll_manage)
        click(page, R.id.tv_to_do_order) // none checked: nothing goes
        Thread.sleep(300); shadowOf(main.mainLooper).idle()
        // Neither the page nor the server has lost an entry.
        assertEquals(listOf(104, 103, 102, 101), ids(page))
        assertEquals(listOf(104, 103, 102, 101), stored(code))
        // Checks 103 and 101 by id rather than by position, so the result does not rest on row
        // order.
        rows(page).filter { it.first == 103 || it.first == 101 }.forEach { it.second.findViewById<View>(R.id.editcheck).performClick() }
        click(page, R.id.tv_to_do_order)
        waitUntil { ids(page) == listOf(104, 102) }
        assertEquals(listOf(104, 102), stored(code))
        // After the delete and reload the selection count is reset and the button is inactive
        // again.
        assertEquals(0 to false, selected(page) to deleteLooksEnabled(page))
    }

    @Test
    fun aRecreatedLocalTabListsAgainAndManages() {
        add(freshUserCode(), 101, 102)
        val local = mainRecreatedOn(R.id.ll_3).supportFragmentManager.fragments.filterIsInstance<FavOrMoreFragment>().single { !it.isHidden }
        val page = local.childFragmentManager.fragments.filterIsInstance(type).single()
        // The recreated page loads its list again, newest first.
        waitUntil { ids(page) == listOf(102, 101) }
        click(page, R.id.ll_manage)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.rl_all_checkx).visibility)
    }
}
