/*
 * WebView client that, after the parent handles page completion, hides the view returned by a on
 * the activity unless a returns null or the activity is finishing.
 */
package app.video.activity.listener;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.ads.sdk.main.core.AdBridge;
import app.ads.sdk.main.core.view.web.BaseWebViewClient;
import app.ads.sdk.main.track.WebTracker;

/**
 * 动态落地页视频页面WebView
 */
public class LandingPageWebViewClient extends BaseWebViewClient {
    private final TTVideoLandingPageActivity activity;

    public LandingPageWebViewClient(TTVideoLandingPageActivity activity, Context context, AdBridge ad, String url, WebTracker callback) {
        super(context, ad, url, callback);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Any Throwable from the hide is swallowed. The parent call above has already run, so a
        // failure here cannot undo its work.
        try {
            if (TTVideoLandingPageActivity.a(activity) != null && !activity.isFinishing()) {
                TTVideoLandingPageActivity.a(activity).setVisibility(View.GONE);
            }
        } catch (Throwable ignore) {
        }
    }
}
