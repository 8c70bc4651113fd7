/*
 * Runnable that puts the given text on the view returned by e, doing nothing if e returns null or
 * the activity is finishing.
 */
package app.video.activity.listener;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

/**
 * 异步设置落地页文本的Runnable类
 */
public class SetTitleRunnable implements Runnable {
    private final TTVideoLandingPageActivity activity;
    private final String text;

    public SetTitleRunnable(TTVideoLandingPageActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // The check runs when the task runs, not when it is posted, so a task that runs after the
        // activity closes does nothing.
        if (TTVideoLandingPageActivity.e(activity) == null || activity.isFinishing()) {
            return;
        }
        TTVideoLandingPageActivity.e(activity).setText(text);
    }
}
