/*
 * Reacts to connectivity broadcasts for the activity. It reads the current network type and, when
 * p gives 0 and the new type is not 0, reloads the url from q into f. It tells the native video
 * controller when the type differs from p. It always stores the new type through e last.
 */
package app.video.activity.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.video.controller.NativeVideoController;
import app.base.common.stats.LogConfig;

/**
 * 动态落地页视频页面网络状态监听器
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final TTVideoLandingPageActivity activity;

    public NetworkChangeReceiver(TTVideoLandingPageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action returns at once, so only CONNECTIVITY_CHANGE does work.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }
        int networkType = LogConfig.getNetworkType(activity.getApplicationContext());

        // Example: p gives 0 and the new type is 1, so f reloads q's url, provided f and q are
        // both non-null.
        if (TTVideoLandingPageActivity.p(activity) == 0 && networkType != 0 && TTVideoLandingPageActivity.f(activity) != null) {
            if (TTVideoLandingPageActivity.q(activity) != null) {
                TTVideoLandingPageActivity.f(activity).loadUrl(TTVideoLandingPageActivity.q(activity));
            }
        }

        // The controller is told only if i and its controller exist, r is false and the type
        // differs from p.
        if (TTVideoLandingPageActivity.i(activity) != null && TTVideoLandingPageActivity.i(activity).getNativeVideoController() != null
                && !TTVideoLandingPageActivity.r(activity)) {
            if (TTVideoLandingPageActivity.p(activity) != networkType) {
                NativeVideoController controller = TTVideoLandingPageActivity.i(activity).getNativeVideoController();
                controller.onNetworkChange(context);
            }
        }
        // e runs after both comparisons against p, for every connectivity broadcast that gets this
        // far.
        TTVideoLandingPageActivity.e(activity, networkType);
    }
}
