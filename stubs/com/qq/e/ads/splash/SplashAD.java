// Stand-in for GDT's splash ad (an ad network): it loads no ad and answers "no ad".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        // Called at once, unlike the SDK.
        listener.onNoAD(new AdError(5004, "no ad"));
    }
}
