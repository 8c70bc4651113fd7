// Stand-in for the ad SDK's request queue holder.
package lib.ads.sdk.app.download;

import android.content.Context;

import lib.ads.sdk.net.base.Downloader;

public class DownloadManager2 {
    public static final DownloadManager2 instance = new DownloadManager2();
    public Downloader downloader;

    public static DownloadManager2 getInstance(Context context) {
        return instance;
    }

    public void init() {
        if (downloader == null) {
            downloader = new Downloader();
        }
    }
}
