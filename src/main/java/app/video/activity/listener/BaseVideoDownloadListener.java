/*
 * Forwards every download state callback to the static TTBaseVideoActivity.a, passing the
 * callback's own name as a string together with its byte counts and file and app names, so the
 * activity sees one uniform call for all six states.
 */
package app.video.activity.listener;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import app.ads.sdk.main.AppDownloadListener;

public class BaseVideoDownloadListener implements AppDownloadListener {
    private final TTBaseVideoActivity activity;

    public BaseVideoDownloadListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        TTBaseVideoActivity.a(activity, "onDownloadActive", totalBytes, currentBytes, fileName, appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        TTBaseVideoActivity.a(activity, "onDownloadFailed", totalBytes, currentBytes, fileName, appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // onDownloadFinished has no current byte count, so 0 fills that slot.
        TTBaseVideoActivity.a(activity, "onDownloadFinished", totalBytes, 0, fileName, appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        TTBaseVideoActivity.a(activity, "onDownloadPaused", totalBytes, currentBytes, fileName, appName);
    }

    @Override
    public void onIdle() {
        // onIdle carries no data, so both counts are 0 and both names are empty strings.
        TTBaseVideoActivity.a(activity, "onIdle", 0, 0, "", "");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // onInstalled has no byte counts, so both are passed as 0.
        TTBaseVideoActivity.a(activity, "onInstalled", 0, 0, fileName, appName);
    }
}
