// Stand-in for the ad SDK's app-download task: listeners by action type, models by id and the
// controller of the current model; starting a download does nothing here.
package app.download;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.api.download.model.DownloadBehavior;
import app.api.download.model.DownloadEventConfig;
import app.api.download.model.DownloadModel;
import app.api.download.model.DownloadStatusListener;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadTask implements DownloadTaskBase {
    public final Map<Integer, DownloadStatusListener> statusListeners = new HashMap<>();
    public final Map<Long, DownloadModel> models = new HashMap<>();
    public final DownloadTaskController controller = new DownloadTaskController();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean inUse;
    public long releaseTime;
    public DownloadInfo downloadInfo;
    public AsyncTask<?, ?, ?> pendingTask;
    public Object cachedData;
    public DownloadEventConfig eventConfig;
    public boolean autoInstall;
    public DownloadBehavior behavior;
    public DownloadModel currentModel;

    public void addStatusListener(int actionType, DownloadStatusListener listener) {
        statusListeners.put(actionType, listener);
    }

    public void setDownloadModel(DownloadModel model) {
        models.put(model.getId(), model);
        currentModel = model;
        controller.model = model;
        controller.deepLink = model.getDeepLink();
    }

    public void bind() {
        inUse = true;
        controller.active = true;
    }

    public DownloadEventConfig getEventConfig() {
        return eventConfig;
    }

    public DownloadTaskController getController() {
        return controller;
    }

    public DownloadBehavior getBehavior() {
        return behavior;
    }

    public void startDownload() {
    }
}
