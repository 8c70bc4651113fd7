// Stand-in for the ad SDK's file download holder.
package app.ads.sdk.core.download;

import android.content.Context;

import app.ads.sdk.net.core.Downloader;

public class DownloadManager2 {
    public static final Object DEFAULT_CONFIG = new Object();
    public static DownloadManager2 instance;
    public Downloader downloader;
    public Context context;

    public static synchronized DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager2();
            instance.context = context;
        }
        return instance;
    }
}
