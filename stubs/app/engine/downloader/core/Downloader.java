// Stand-in for the ad SDK's download engine: no downloads, nothing to clear or unbind.
package app.engine.downloader.core;

import android.content.Context;

public class Downloader {
    public static final Downloader instance = new Downloader();

    public static Downloader getInstance(Context context) {
        return instance;
    }

    public void clearDownloadData(int id) {
    }

    public void unbindListeners(int id) {
    }
}
