/*
 * Handles player callbacks for the reward video activity, keeping its countdown, reward and skip
 * state in step with playback. onBuffer does most of the work on each tick: it checks the reward
 * threshold, refreshes the remaining-seconds text, reveals views at configured seconds and calls f
 * at zero. onProgress and onSeek first report an event through the static a in multi-process mode,
 * or call b otherwise. onStart only calls f and resets u.
 */
package app.video.activity.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

import app.ads.sdk.main.core.AdSdk;
import app.video.controller.PlayerControl;
import app.ads.sdk.main.util.ViewUtils;
import app.base.common.stats.LogConfig;

/**
 * 视频广告监听器
 */
public class RewardVideoAdListener implements PlayerControl.ProgressCallback {
    private final TTRewardVideoActivity activity;

    public RewardVideoAdListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long progress, int percent) {
        if (LogConfig.isMultiProcess()) {
            TTRewardVideoActivity.a(activity, "onVideoError");
        } else {
            TTRewardVideoActivity.b(activity);
        }

        // When g returns true the method stops after the report; otherwise u is reset if present
        // and f is called.
        if (activity.g()) {
            return;
        }
        PlayerControl playerControl = activity.u;
        if (playerControl != null) {
            playerControl.reset();
        }
        activity.f();
    }

    @Override
    public void onSeek(long from, int to) {
        if (LogConfig.isMultiProcess()) {
            TTRewardVideoActivity.a(activity, "onVideoComplete");
        } else {
            TTRewardVideoActivity.b(activity);
        }
        activity.f();
        // The time passed is the millisecond clock divided by 1000, cut to whole seconds and cast
        // to int.
        TTRewardVideoActivity.a(activity, (int) (System.currentTimeMillis() / 1000));
        TTRewardVideoActivity.e(activity);
    }

    @Override
    public void onStart() {
        activity.f();
        PlayerControl playerControl = activity.u;
        if (playerControl != null) {
            playerControl.reset();
        }
    }

    @Override
    public void onBuffer(long progress, long current) {
        // The threshold is the rewardPercent configured for slot K.
        int order = AdSdk.getSettings().getSlotConfig(String.valueOf(activity.K)).rewardPercent;
        // Example: 15,000 of 30,000 is 50 percent, so e is called when rewardPercent is 50 or
        // lower, and again on every later tick. A current of 0 skips the test and avoids dividing
        // by zero.
        if (current > 0 && (progress * 100) / (float) current >= order) {
            TTRewardVideoActivity.e(activity);
        }

        // progress is in milliseconds and duration in seconds: 12,500 ms of a 30 s video gives 30
        // - 12 = 18 after the integer division.
        double diff = activity.o.videoInfo.duration - (progress / 1000);
        activity.F = (int) diff;
        // A negative value, once progress passes the duration, leaves the countdown view as it
        // was.
        if (activity.F >= 0) {
            ViewUtils.setVisibility(activity.j, View.VISIBLE);
            activity.j.setText(String.valueOf(activity.F));
        }

        int currentProgress = (int) (progress / 1000);
        // J of -1 turns this off. Otherwise the view a is shown once, at second J, guarded by the
        // flag that f returns.
        if ((activity.J != -1) && (currentProgress == activity.J) && (!TTRewardVideoActivity.f(activity).get())) {
            activity.a.setVisibility(View.VISIBLE);
            TTRewardVideoActivity.f(activity).set(true);
            activity.d();
        }

        // 获取配置的跳过按钮出现时间
        int popupTime = AdSdk.getSettings().getSkipTime(String.valueOf(activity.K));
        // Any negative configured time, -1 included, means no skip button.
        boolean hasCloseTime = popupTime != -1 && popupTime >= 0;

        // currentProgress is whole seconds, so several ticks inside the matching second all pass
        // this test. O.getAndSet makes the visibility change once, while the 跳过 (skip) text and
        // clickable state are set on each of those ticks.
        if (hasCloseTime && currentProgress == popupTime) {
            if (!activity.O.getAndSet(true)) {
                activity.e.setVisibility(View.VISIBLE);
            }
            activity.e.setText("跳过");
            activity.e.setClickable(true);
        }

        // Reaching exactly zero remaining seconds calls f.
        if (activity.F == 0) {
            activity.f();
        }

        // While Q is set, play is called on u on every tick.
        if (activity.Q.get()) {
            activity.u.play();
        }
    }
}
