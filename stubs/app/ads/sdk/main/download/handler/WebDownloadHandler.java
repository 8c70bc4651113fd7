// Stand-in for Pangle's web download handler: there is no download engine, starting does nothing.
package app.ads.sdk.main.download.handler;

import android.app.Activity;

import app.ads.sdk.main.download.api.DownloadHandler;

public class WebDownloadHandler implements DownloadHandler {
    public WebDownloadHandler(Activity activity, String url, String appName) {
    }

    @Override
    public void start() {
    }
}
