/*
 * Each click logs a click_video event under rewarded_video with the played time and buffer percent
 * read from u.
 */
package app.video.activity.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import org.json.JSONObject;

import app.base.common.stats.LogConfig;

/**
 * 视频点击监听器
 */
public class VideoClickTrackListener implements View.OnClickListener {
    private final TTBaseVideoActivity activity;

    public VideoClickTrackListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any failure, including a null u, is swallowed, so the click never throws and nothing is
        // logged.
        try {
            long duration = activity.u.getPlayedTime();
            int percent = activity.u.getBufferPercent();
            JSONObject extra = new JSONObject();
            extra.put("duration", duration);
            extra.put("percent", percent);
            // b_4 and o are the same arguments the rewarded_video click_start log in
            // PlayActionInterceptor uses.
            LogConfig.logEvent(activity.b_4, activity.o, "rewarded_video", "click_video", extra);
        } catch (Throwable ignore) {
        }
    }
}
