/*
 * Click handler that sends every click to the static TTRewardVideoActivity.d with the held
 * activity and adds no logic of its own.
 */
package app.video.activity.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

/**
 * 视频播放界面关闭按钮点击监听
 */
public class CloseClickListener implements View.OnClickListener {
    private final TTRewardVideoActivity activity;

    public CloseClickListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TTRewardVideoActivity.d(activity);
    }
}
