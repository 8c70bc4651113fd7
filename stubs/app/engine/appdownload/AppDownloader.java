// Stand-in for the ad SDK's app download engine: keeps its handler.
package app.engine.appdownload;

import android.content.Context;

import app.engine.appdownload.handler.DownloadHandler;

public class AppDownloader {
    public static final AppDownloader instance = new AppDownloader();
    public boolean enabled;
    public DownloadHandler downloadHandler;

    public static AppDownloader getInstance() {
        return instance;
    }

    public void init(Context context, String name, Object settings, DownloadHandler handler, Object callback) {
        downloadHandler = handler;
    }
}
