/*
 * Robolectric tests for CustomShowNAd, which places a loaded native ad view into the FrameLayout
 * it is given. The first test calls the ad callbacks onADLoaded and onADClosed by hand after
 * showGdt. It checks that the view is added and takes the object's mediaListener, and that closing
 * removes it and hides the container. The second test uses reflection to swap in a loader whose
 * repository answers a feed load with an ad of type 15, installed in the static adManager of
 * TTAdManagerHolder, and expects nothing to be added.
 */
package com.norrolin.adtotal.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.norrolin.adtotal.TTAdManagerHolder
import com.qq.e.ads.nativ.NativeExpressADView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vendor.ads.open.sdk.AdRequest
import vendor.ads.open.sdk.core.AdLoaderImpl
import vendor.ads.open.sdk.core.AdManager
import vendor.ads.open.sdk.core.AdRepository
import vendor.ads.open.sdk.core.AdRepositoryImpl
import vendor.ads.open.sdk.core.FeedLoadCallback
import vendor.ads.open.sdk.core.nativead.NativeAdImpl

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
        // patternType 2 marks the delivered view as video, and such a view must get this object's
        // own mediaListener.
        assertSame(ad.mediaListener, view.mediaListener)

        // Closing must remove the view and also set the container to GONE, not just leave it
        // empty.
        ad.onADClosed(view)
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun aFeedAdOfATypeWithoutALayoutLeavesTheContainerEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        // the network delivers a vertical video feed ad (type 15), which has no list layout
        val loader = AdLoaderImpl()
        // Only this loader's repository is replaced; its loadAd answers at once, on the calling
        // thread, and casts the callback to FeedLoadCallback, so the request must arrive as a feed
        // load.
        AdLoaderImpl::class.java.getField("repository").apply { isAccessible = true }.set(loader, object : AdRepositoryImpl() {
            override fun loadAd(request: AdRequest?, extra: Any?, type: Int, callback: AdRepository.LoadCallback?) =
                (callback as FeedLoadCallback).listener.onFeedAdLoad(listOf(NativeAdImpl().apply { adType = 15 }))
        })
        // adManager is static, hence the null target; the finally block sets it back to null so no
        // later test reaches this loader.
        val holder = TTAdManagerHolder::class.java.getDeclaredField("adManager").apply { isAccessible = true }
        holder.set(null, object : AdManager() { override fun getLoader(activity: Activity?) = loader })
        try {
            CustomShowNAd(activity, container).showCsjVideo("901121365", 300, 200, 1.0)
        } finally {
            holder.set(null, null)
        }
        // Checked after the reset, which is enough because the callback ran synchronously inside
        // showCsjVideo.
        assertEquals(0, container.childCount)
    }
}
