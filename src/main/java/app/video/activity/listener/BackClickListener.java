/*
 * Back button handler that steps back in the history of whatever f returns for the activity, and
 * logs an exit event and closes the page once no history is left.
 */
package app.video.activity.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.base.common.stats.LogConfig;

/**
 * 动态落地页视频页面WebView后退按钮点击监听器
 */
public class BackClickListener implements View.OnClickListener {
    private final TTVideoLandingPageActivity activity;

    public BackClickListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When f returns null the click does nothing: no step back, no log and no finish.
        if (TTVideoLandingPageActivity.f(activity) != null) {
            if (TTVideoLandingPageActivity.f(activity).canGoBack()) {
                TTVideoLandingPageActivity.f(activity).goBack();
            } else {
                // The detail_back event is logged and the activity finished only when canGoBack is
                // false; a click with history left never closes the page.
                LogConfig.logDetailEvent(
                        activity,
                        TTVideoLandingPageActivity.c(activity),
                        "embeded_ad",
                        "detail_back",
                        TTVideoLandingPageActivity.g(activity),
                        TTVideoLandingPageActivity.h(activity)
                );
                activity.finish();
            }
        }
    }
}
