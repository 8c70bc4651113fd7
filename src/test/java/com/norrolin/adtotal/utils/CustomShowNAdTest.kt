package com.norrolin.adtotal.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.qq.e.ads.nativ.NativeExpressADView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomShowNAdTest {
    @Test
    fun showGdtPutsTheLoadedAdViewIntoItsContainerAndClearsItOnClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val ad = CustomShowNAd(activity, container)
        ad.showGdt(300, 200, "1101152570", "7020960356", true, true, 1.0)
        assertEquals(0, container.childCount) // the network stand-in answers "no ad"

        // the network delivers a video ad
        val view = NativeExpressADView(activity).apply { boundData.patternType = 2 }
        ad.onADLoaded(listOf(view))
        assertSame(view, container.getChildAt(0))
        assertSame(ad.mediaListener, view.mediaListener)

        ad.onADClosed(view)
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
    }
}
