/*
 * Chrome client that lets the parent handle each page load progress update, then drives the
 * progress view returned by a on the activity.
 */
package app.video.activity.listener;

import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.ads.sdk.main.core.AdBridge;
import app.ads.sdk.main.core.view.web.BaseWebChromeClient;
import app.ads.sdk.main.track.WebTracker;

/**
 * 动态落地页视频页面WebView chromeClient
 */
public class LandingPageChromeClient extends BaseWebChromeClient {
    private final TTVideoLandingPageActivity activity;

    public LandingPageChromeClient(TTVideoLandingPageActivity activity, AdBridge ad, WebTracker callback) {
        super(ad, callback);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The parent runs first for every update, including those the checks below skip.
        super.onProgressChanged(view, newProgress);
        // Local work is skipped when a returns null or the activity is finishing.
        if (TTVideoLandingPageActivity.a(activity) != null && !activity.isFinishing()) {
            // At 100 a shown view is hidden. Any other value is passed to setProgress, and so is
            // 100 when the view is already hidden.
            if (newProgress == 100 && TTVideoLandingPageActivity.a(activity).isShown()) {
                TTVideoLandingPageActivity.a(activity).setVisibility(View.GONE);
            } else {
                TTVideoLandingPageActivity.a(activity).setProgress(newProgress);
            }
        }
    }
}
