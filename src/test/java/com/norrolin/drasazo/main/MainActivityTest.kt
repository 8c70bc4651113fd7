/*
 * Drives MainActivity under Robolectric against the backend that setUp starts before every test.
 * It covers the launch hop from SplashActivity, the tab bar choosing which of five fragments is
 * shown, and the user code and ad switches that a start stores in shared preferences. Tests that
 * read those preferences clear them first, so that their first start does the fetch.
 */
package com.norrolin.drasazo.main

import android.content.Context
import android.content.Intent
import android.view.View
import com.norrolin.drasazo.R
import com.norrolin.drasazo.splash.SplashActivity
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, but the preferences file behind it persists
     * between tests, which is why tests clear it before relying on it.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)

    @Before
    fun setUp() = startBackend()

    @Test
    fun launcherReachesMainAndEachTabShowsItsFragment() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        val tabs = listOf(R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5)
        // Tabs are clicked out of order. For example, after clicking index 3, only fragments[3]
        // may be shown, and the other four must be hidden.
        for (shown in listOf(3, 1, 4, 2, 0)) {
            main.findViewById<View>(tabs[shown]).performClick()
            // The click's fragment transaction is posted to the main looper. Until the looper
            // runs, isHidden still reflects the previous tab.
            shadowOf(main.mainLooper).idle()
            for (i in tabs.indices) assertEquals("tab $shown, fragment $i", i != shown, main.fragments[i].isHidden)
        }
    }

    @Test
    fun firstStartFetchesAUserCodeAndASecondStartKeepsIt() {
        prefs.edit().clear().commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { prefs.getString("acodesign", "") != "" }
        val code = prefs.getString("acodesign", "")
        // This second start runs with the code already stored. The sleep and the looper idle give
        // any fetch it begins time to overwrite the value, which the last assertion would catch.
        Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        Thread.sleep(300)
        shadowOf(RuntimeEnvironment.getApplication().mainLooper).idle()
        assertNotEquals("", code)
        assertEquals(code, prefs.getString("acodesign", ""))
    }

    @Test
    fun startStoresTheServersAdSwitchesAndAClosedPlaceShowsClosedOnItsScreen() {
        // the server closes place 5 (index 4), the Local tab's ad container
        fun place5(open: Boolean) = URL("${System.getProperty("drasazo.server")}adswitch/?id=5&open=$open").readText()
        // The place is closed before the first start, so the adbean that start stores already has
        // it closed. The finally block reopens it even when an assertion fails.
        place5(false)
        try {
            prefs.edit().clear().commit()
            Robolectric.buildActivity(MainActivity::class.java).setup()
            waitUntil { prefs.getString("adbean", null) != null }
            val local = Robolectric.buildActivity(MainActivity::class.java).setup().get().fragments[2].requireView()
            assertEquals(View.GONE, local.findViewById<View>(R.id.tem_ad).visibility)
            assertEquals(View.VISIBLE, local.findViewById<View>(R.id.iv_bg).visibility)
        } finally {
            place5(true)
        }
    }
}
