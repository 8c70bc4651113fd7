/*
 * Intercepts download-handler events for video play actions and turns them into logging calls.
 * Only type 1 events with non-null info and non-empty tag and label are examined. The method
 * returns false for each event it logs and true for everything else.
 */
package app.video.activity.listener;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.DownloadInfo;
import app.ads.sdk.main.download.api.DownloadHandler;
import app.base.common.stats.LogConfig;

public class PlayActionInterceptor implements DownloadHandler.EventInterceptor {
    private final TTBaseVideoActivity activity;

    public PlayActionInterceptor(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(int type, DownloadInfo info, String tag, String label, Object extra) {
        // Any type other than 1 returns true without logging.
        if (type != 1) {
            return true;
        }
        if (info == null || TextUtils.isEmpty(tag) || TextUtils.isEmpty(label)) {
            return true;
        }

        // rewarded_video with click_start logs the played time and buffer percent; both stay 0
        // when u is null.
        if (tag.equals("rewarded_video") && label.equals("click_start")) {
            long currentPosition = 0;
            int percent = 0;
            if (activity.u != null) {
                currentPosition = activity.u.getPlayedTime();
                percent = activity.u.getBufferPercent();
            }

            // The action is click_start_play_bar when a(activity) is true, otherwise
            // click_start_play.
            String actionType = TTBaseVideoActivity.a(activity) ? "click_start_play_bar" : "click_start_play";
            JSONObject jsonObject = null;
            // If a put throws, the object created above is still logged with whatever it already
            // holds.
            try {
                jsonObject = new JSONObject();
                jsonObject.put("duration", currentPosition);
                jsonObject.put("percent", percent);
            } catch (JSONException ignore) {
            }
            LogConfig.logEvent(activity.b_4, activity.o, "rewarded_video", actionType, jsonObject);
            return false;
        } else if (tag.equals("fullscreen_interstitial_ad") && label.equals("click_start")) {
            String actionType = TTBaseVideoActivity.a(activity) ? "click_start_play_bar" : "click_start_play";
            LogConfig.logEvent(activity.b_4, activity.o, "fullscreen_interstitial_ad", actionType, null);
            return false;
        } else if (tag.equals("fullscreen_interstitial_ad") || tag.equals("rewarded_video")) {
            switch (label) {
                case "click_pause":
                    LogConfig.logClickEvent(activity, activity.o, tag, "click_play_pause");
                    return false;
                case "click_continue":
                    LogConfig.logClickEvent(activity, activity.o, tag, "click_play_continue");
                    return false;
                case "click_open":
                    LogConfig.logClickEvent(activity.b_4, activity.o, tag, "click_play_open");
                    return false;
            }
        }

        // Anything unmatched, such as another label on these tags or any other tag, returns true.
        return true;
    }
}
