/*
 * Implements RewardVideoView.Listener while only holding the activity; it overrides no methods, so
 * all listener behaviour comes from the interface itself.
 */
package app.video.activity.listener;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

import app.ads.sdk.main.core.view.RewardVideoView;

/**
 * 激励视频页面回调
 */
public class RewardVideoHolder implements RewardVideoView.Listener {
    private final TTRewardVideoActivity activity;

    public RewardVideoHolder(TTRewardVideoActivity activity) {
        this.activity = activity;
    }
}
