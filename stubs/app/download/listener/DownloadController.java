// Stand-in for the ad SDK's per-ad download controller ("DMLibManager"): download state of one ad
// app and its weakly held listeners; confirming a download does nothing here.
package app.download.listener;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.model.AppInfo;
import app.model.DownloadInfo;
import vendor.ads.sdk.core.download.listener.DownloadListenerList;

public class DownloadController {
    public final AtomicInteger status = new AtomicInteger();
    public final AtomicBoolean installed = new AtomicBoolean();
    public final AtomicLong taskId = new AtomicLong();
    public final DownloadListenerList listenerList = new DownloadListenerList();
    public final AppInfo info;

    public DownloadController(Context context, DownloadInfo downloadInfo, String grade) {
        info = downloadInfo.appInfo;
    }

    public static void confirm(DownloadController owner) {
    }
}
