/*
 * Skip button handler that logs a detail_skip event under embeded_ad when i returns non-null, then
 * finishes the activity in every case.
 */
package app.video.activity.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.base.common.stats.LogConfig;

/**
 * 动态落地页视频页面跳过点击视图监听器
 */
public class SkipClickListener implements View.OnClickListener {
    private final TTVideoLandingPageActivity activity;

    public SkipClickListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TTVideoLandingPageActivity.i(activity) != null) {
            LogConfig.logDetailEvent(
                    activity,
                    TTVideoLandingPageActivity.c(activity),
                    "embeded_ad",
                    "detail_skip",
                    TTVideoLandingPageActivity.g(activity),
                    TTVideoLandingPageActivity.h(activity)
            );
        }
        // finish sits outside the null check, so a null from i only drops the log event.
        activity.finish();
    }
}
