/*
 * Maps each download state to a fixed button label and passes it to the static
 * TTVideoLandingPageActivity.a; the byte counts and names in the callbacks are not used.
 */
package app.video.activity.listener;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.ads.sdk.main.AppDownloadListener;

/**
 * 动态落地页视频页面下载状态监听器
 */
public class LandingPageDownloadStatusListener implements AppDownloadListener {
    private final TTVideoLandingPageActivity activity;

    public LandingPageDownloadStatusListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        // The labels are Chinese UI text: 暂停 means paused, 点击安装 tap to install, 下载失败 download
        // failed, 下载中... downloading, and 点击打开 tap to open.
        TTVideoLandingPageActivity.a(activity, "暂停");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        TTVideoLandingPageActivity.a(activity, "点击安装");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        TTVideoLandingPageActivity.a(activity, "下载失败");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        TTVideoLandingPageActivity.a(activity, "下载中...");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        TTVideoLandingPageActivity.a(activity, "点击打开");
    }

    @Override
    public void onIdle() {
        // onIdle has no fixed label and passes whatever d returns for the activity.
        TTVideoLandingPageActivity.a(activity, TTVideoLandingPageActivity.d(activity));
    }
}
