// Stand-in for Pangle's download handler.
package app.ads.sdk.main.download.api;

import app.model.DownloadInfo;

public interface DownloadHandler {
    void start();

    interface EventInterceptor {
        boolean intercept(int type, DownloadInfo info, String tag, String label, Object extra);
    }
}
