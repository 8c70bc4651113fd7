/*
 * Runnable that replays one app download callback on the activity, holding the tag, duration, byte
 * total, name and url given at construction until run is called.
 */
package app.video.activity.listener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import app.ads.sdk.main.util.Logger;

/**
 * 应用下载回调的Runnable类
 */
public class AppDownloadCallbackRunnable implements Runnable {
    private final TTBaseVideoActivity activity;
    private final String tag;
    private final long duration;
    private final long totalBytes;
    private final String name;
    private final String url;

    public AppDownloadCallbackRunnable(TTBaseVideoActivity activity, String tag, long duration, long totalBytes, String name, String url) {
        this.activity = activity;
        this.tag = tag;
        this.duration = duration;
        this.totalBytes = totalBytes;
        this.name = name;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // a(3) is looked up on each run. Any Throwable from that lookup or from the callback
            // is caught and logged under the TTBaseVideoActivity tag, so the thread running this
            // task does not fail.
            activity.a(3).executeAppDownloadCallback(tag, duration, totalBytes, name, url);
        } catch (Throwable throwable) {
            Logger.error("TTBaseVideoActivity", "executeAppDownloadCallback execute throw Exception : ", throwable);
        }
    }
}
