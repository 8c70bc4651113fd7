/*
 * One Robolectric test of TypeActivity as opened from the more link of the home section titled
 * 最新更新 (latest updates). The intent that the home tab starts is handed on unchanged. The test then
 * checks the toolbar title, paging forward and a refresh back to the first page, and that the
 * toolbar's first child closes the screen.
 */
package com.norrolin.drasazo.home.type

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.HomeFragment
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TypeActivityTest {
    @Test
    fun moreOnAHomeSectionOpensItsPagedListThatLoadsMoreAndGoesBack() {
        startBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.fragments[0] as HomeFragment
        val sections = home.requireView().findViewById<LinearLayout>(R.id.ll_sections)
        val latest = (0 until sections.childCount).map { sections.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_section_title)?.text == "最新更新" }
        latest.findViewById<TextView>(R.id.tv_section_more).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The section passes its type as the typeIID extra, and that is all TypeActivity receives.
        assertEquals("hu", intent.getStringExtra("typeIID"))

        val type = Robolectric.buildActivity(TypeActivity::class.java, intent).setup().get()
        assertEquals("最新更新", type.findViewById<CollapsingToolbarLayout>(R.id.coll_tool).title)
        val list = type.findViewById<RecyclerView>(R.id.rcy_list)
        waitUntil { list.adapter?.itemCount == 15 }
        type.findViewById<SmartRefreshLayout>(R.id.sm_refresh).autoLoadMore()
        // Load-more adds three items to the first 15, giving 18, and page becomes 2.
        waitUntil { list.adapter?.itemCount == 18 }
        assertEquals(2, type.page)
        val refresh = type.findViewById<SmartRefreshLayout>(R.id.sm_refresh)
        // The refresh is asked for only after the layout is back to RefreshState.None, so it is
        // not issued while the load-more is still finishing.
        waitUntil { refresh.state == RefreshState.None }
        refresh.autoRefresh()
        // Refresh must put page back to 1 and the list back to the first 15 items.
        waitUntil { type.page == 1 && list.adapter?.itemCount == 15 }
        // The toolbar's first child is clicked as the back control, after which the activity must
        // be finishing.
        type.findViewById<Toolbar>(R.id.toolbar).getChildAt(0).performClick()
        assertTrue(type.isFinishing)
    }
}
