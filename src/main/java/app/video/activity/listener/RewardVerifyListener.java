/*
 * Receives reward verification results for the activity. In multi-process mode each result goes
 * through the static a under the event name onRewardVerify; otherwise b is called with the
 * activity.
 */
package app.video.activity.listener;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

import app.ads.sdk.main.core.response.RewardVerifyResponse;
import app.ads.sdk.main.core.reward.RewardVerifyCallback;
import app.base.common.stats.LogConfig;

/**
 * 视频广告验证监听类
 */
public class RewardVerifyListener implements RewardVerifyCallback {
    private final TTRewardVideoActivity activity;

    public RewardVerifyListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (LogConfig.isMultiProcess()) {
            // An error is reported as unverified with code 0 and an empty reward name; errorCode
            // and errorMessage are not passed on.
            TTRewardVideoActivity.a(activity, "onRewardVerify", false, 0, "");
        } else {
            TTRewardVideoActivity.b(activity);
        }
    }

    @Override
    public void onVerified(RewardVerifyResponse response) {
        // response and its result must be non-null, or reading code and message throws
        // NullPointerException before either branch runs.
        int code = response.result.code;
        String rewardName = response.result.message;
        if (LogConfig.isMultiProcess()) {
            TTRewardVideoActivity.a(activity, "onRewardVerify", response.verified, code, rewardName);
        } else {
            TTRewardVideoActivity.b(activity);
        }
    }
}
