/*
 * Robolectric tests of the Settings tab, which setUp opens by clicking the fifth tab of a freshly
 * built MainActivity. Each list item's click is checked through what it leaves behind: a toast, a
 * share chooser Intent, or a dialog that its confirm button must dismiss. The second test swaps in
 * the ad shadow declared here, which is active only where @Config names it, so that both ad
 * containers can be seen holding a native ad.
 */
package com.norrolin.drasazo.setting

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.findView
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.startBackend
import com.norrolin.drasazo.textView
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The ad network delivering one ad to each native express load. */
@Implements(NativeExpressAD::class)
class DeliveringNativeExpressAD {
    @RealObject
    lateinit var real: NativeExpressAD

    /**
     * The count argument is ignored. Exactly one view is handed to the listener inside the load
     * call itself, so the ad is placed without any asynchronous wait.
     */
    @Implementation
    fun loadAD(count: Int) = real.listener.onADLoaded(listOf(NativeExpressADView(RuntimeEnvironment.getApplication())))
}

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        startBackend()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.ll_5).performClick()
    }

    @Test
    fun eachSettingsItemDoesWhatItSays() {
        val list = main.fragments[4].requireView().findViewById<View>(R.id.qglist)
        // The item is found by its exact label anywhere under the group list. The !! turns a
        // missing or changed label into a failed test rather than a skipped click.
        fun click(label: String) = findView(list) { it is QMUICommonListItemView && it.text == label }!!.performClick()
        click("兑换VIP")
        assertEquals("所有内容限时全部开放", ShadowToast.getTextOfLatestToast())
        click("益智游戏")
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast())
        click("分享APP")
        // The share item starts a chooser that wraps the actual ACTION_SEND intent, so the action,
        // type and text are read from the chooser's EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "text/plain"), listOf(chooser.action, share.action, share.type))
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://files.example/apk/app.apk"))
        // Each pair is an item label and a text its dialog must contain. The dialog must close
        // after the confirm click, so the next getLatestDialog call returns the new dialog.
        for ((label, says) in listOf("免责声明" to "support@mail.example", "版本信息" to "KIDS@1.0.0")) {
            click(label)
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(label, findView(dialog.window!!.decorView) { it is TextView && it.text.contains(says) })
            textView(dialog.window!!.decorView, "确定")!!.performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    @Config(shadows = [DeliveringNativeExpressAD::class], instrumentedPackages = ["com.qq.e.ads.nativ"])
    fun localAndSettingsTabsShowTheirNativeAdInTheirAdContainers() {
        val local = main.fragments[2].requireView().findViewById<FrameLayout>(R.id.tem_ad)
        val setting = main.fragments[4].requireView().findViewById<FrameLayout>(R.id.tem_ad_setting)
        for (container in listOf(local, setting)) {
            assertEquals(View.VISIBLE, container.visibility)
            assertTrue(container.getChildAt(0) is NativeExpressADView)
        }
    }
}
