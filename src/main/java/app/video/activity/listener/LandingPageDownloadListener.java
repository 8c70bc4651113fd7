/*
 * Starts downloads the page asks for, keeping one DownloadHandler per url in the map returned by b
 * so a repeated request for the same url reuses its handler instead of building a new one.
 */
package app.video.activity.listener;

import android.webkit.DownloadListener;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.ads.sdk.main.download.api.DownloadHandler;
import app.ads.sdk.main.download.handler.WebDownloadHandler;

/**
 * 动态落地页视频页面下载监听器
 */
public class LandingPageDownloadListener implements DownloadListener {
    private final TTVideoLandingPageActivity activity;

    public LandingPageDownloadListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        DownloadHandler handler;
        // A url already in the map restarts its handler; a null value stored under that key is
        // skipped and not replaced.
        if (TTVideoLandingPageActivity.b(activity).containsKey(url)) {
            handler = TTVideoLandingPageActivity.b(activity).get(url);
            if (handler != null) {
                handler.start();
            }
        } else {
            // The app name stays null unless both c and its appInfo are non-null.
            String name = null;
            if (TTVideoLandingPageActivity.c(activity) != null && TTVideoLandingPageActivity.c(activity).appInfo != null) {
                name = TTVideoLandingPageActivity.c(activity).appInfo.appName;
            }
            WebDownloadHandler downloadHandler = new WebDownloadHandler(activity, url, name);
            // The handler is stored before start, so a later request for the same url takes the
            // reuse branch above.
            TTVideoLandingPageActivity.b(activity).put(url, downloadHandler);
            downloadHandler.start();
        }
    }
}
