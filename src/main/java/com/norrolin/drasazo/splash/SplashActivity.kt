/*
 * Shows a splash screen by handing two container layouts, a size from configuration entry 0 and
 * MainActivity as the next screen to CustomShowSplash. The activity keeps the splash object's
 * isCanJump flag in step with its own lifecycle: onPause clears it, and onResume calls next() only
 * if the flag is set, then sets it. Back and Home key presses are consumed.
 */
package com.norrolin.drasazo.splash

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import com.norrolin.adtotal.model.AdSetting
import com.norrolin.adtotal.utils.CustomAdUtils
import com.norrolin.adtotal.utils.CustomShowSplash
import com.norrolin.drasazo.R
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.total.BaseActivity

class SplashActivity : BaseActivity() {
    private var handler: Handler? = null
    lateinit var splash: CustomShowSplash
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContentView, so the window flags are in place
        // before any content is laid out.
        makeStatusBarTransparent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // This is created on the main thread, so the no-argument Handler posts to the main looper,
        // and the splash object receives it.
        handler = Handler()
        // Only the size field of configuration entry 0 is used, as the last argument below.
        var infosBean: AdSetting.InfosBean = CustomAdUtils.getPeizhi(this, 0)
        splash = CustomShowSplash(false, handler, this, MainActivity::class.java)
        var rl: RelativeLayout = findViewById(R.id.rl_moren)
        rl.visibility = View.GONE
        var gdt: RelativeLayout = findViewById(R.id.rl_gdt)
        var csj: RelativeLayout = findViewById(R.id.rl_csj)
        splash.showSplash_gdt(gdt, csj, true, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", infosBean.size)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            //屏蔽返回按钮
            KeyEvent.KEYCODE_BACK -> true
            //屏蔽Home按钮
            KeyEvent.KEYCODE_HOME -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        splash.isCanJump = false
    }

    override fun onResume() {
        super.onResume()
        // A resume that comes straight after this activity's own onPause sees false here, so
        // next() is skipped.
        if (splash.isCanJump) {
            splash.next()
        }
        splash.isCanJump = true
    }
}
