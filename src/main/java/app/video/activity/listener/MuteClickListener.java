/*
 * Each click flips the activity flag E, swaps the button icon and passes the new flag to
 * setAutoPlay on u.
 */
package app.video.activity.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

import app.ads.sdk.main.util.ResourceUtils;

/**
 * 静音按钮点击监听器
 */
public class MuteClickListener implements View.OnClickListener {
    private final TTRewardVideoActivity activity;

    public MuteClickListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int iconResId;
        // The icon is picked from E before it flips: true shows tt_unmute, false shows tt_mute.
        if (activity.E) {
            iconResId = ResourceUtils.getDrawableId(activity, "tt_unmute");
        } else {
            iconResId = ResourceUtils.getDrawableId(activity, "tt_mute");
        }

        activity.f.setImageResource(iconResId);
        activity.E = !activity.E;
        // setAutoPlay gets the flipped value, so E going from false to true turns autoplay on.
        activity.u.setAutoPlay(activity.E);
    }
}
