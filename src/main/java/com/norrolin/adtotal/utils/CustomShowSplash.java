package com.norrolin.adtotal.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 开屏广告: shows the GDT splash ad, then goes on to the target screen; with no ad it goes on at once.
 * The host clears isCanJump while paused, so an ad that ends meanwhile waits for its return.
 */
public class CustomShowSplash implements SplashADListener {
    public boolean isCanJump = false;
    /**
     * Splash shown on a return from the background: it only closes, the target is already open.
     */
    private final boolean isFromBackground;
    private final Handler handler;
    private final Activity activity;
    private final Class<?> target;

    public CustomShowSplash(boolean isFromBackground, Handler handler, Activity activity, Class<?> target) {
        this.isFromBackground = isFromBackground;
        this.handler = handler;
        this.activity = activity;
        this.target = target;
    }

    /**
     * Loads the ad into the GDT container and hides the other network's; size is the ad place's
     * setting, which the full-screen splash does not need.
     */
    public void showSplash_gdt(RelativeLayout gdtContainer, RelativeLayout csjContainer, boolean showAd,
                               String appId, String posId, double size) {
        // The other network's container is hidden first, so it stays hidden even when no ad is
        // requested.
        csjContainer.setVisibility(View.GONE);
        if (!showAd) {
            // With ads off this is the only call, so unless isCanJump is already set it just marks
            // the splash as free to leave.
            next();
            return;
        }
        // Made visible only once an ad is actually fetched.
        gdtContainer.setVisibility(View.VISIBLE);
        new SplashAD(activity, appId, posId, this).fetchAndShowIn(gdtContainer);
    }

    /**
     * Opens the target and closes the splash when it may leave; otherwise marks that it may.
     */
    public void next() {
        // A call while isCanJump is false only sets it, so leaving takes a second call; this keeps
        // the target from opening while the host is paused.
        if (!isCanJump) {
            isCanJump = true;
            return;
        }
        if (!isFromBackground) {
            activity.startActivity(new Intent(activity, target));
        }
        // Finishing in both cases keeps Back from returning to the splash.
        activity.finish();
    }

    @Override
    public void onNoAD(AdError error) {
        // the ad network may answer off the main thread
        if (handler != null) {
            // Posting runs next() and the activity calls on the handler's thread.
            handler.post(this::next);
        } else {
            next();
        }
    }

    @Override
    public void onADDismissed() {
        next();
    }

    /**
     * Nothing to do here; leaving waits for onADDismissed or onNoAD.
     */
    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }
}
