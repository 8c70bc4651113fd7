/*
 * Sets up the download engine once per process and exposes task deletion and the download
 * directory. The constructor takes the shared DownloadTaskManager and stores the context in
 * AppContext. It then creates the Downloader for that context and initializes AppDownloader under
 * the "misc_config" name with settings, handler and callback objects. deleteTask finds a task by
 * URL in the task manager's map and either clears its data on the calling thread or hands the
 * delete to a service through an intent.
 */
package app.download;

import android.content.Context;
import android.content.Intent;

import app.core.model.DownloadConfig;
import app.download.depend.DefaultDownloadSettings;
import app.download.depend.DownloadHandlerImpl;
import app.engine.appdownload.AppDownloader;
import app.engine.appdownload.handler.DownloadHandler;
import app.engine.downloader.core.Downloader;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

public class DownloadController {

    public static volatile DownloadController instance;

    /**
     * Uses double-checked locking on the class, and the volatile field makes the finished instance
     * visible to other threads. Once an instance exists, the context passed on later calls is
     * ignored.
     */
    public static DownloadController getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadController.class) {
                if (instance == null) {
                    instance = new DownloadController(context);
                }
            }
        }
        return instance;
    }

    public DownloadMiscConfig eventHelper;
    public DownloadConfig settings;


    public DownloadTaskManager taskManager;

    public DownloadController(Context context) {
        taskManager = DownloadTaskManager.getInstance();
        eventHelper = new DownloadMiscConfig();
        AppContext.init(context);
        context.getApplicationContext();
        Downloader.getInstance(AppContext.context);
        AppDownloader.getInstance().enabled = true;

        // The handler built here is the object deleteTask later reads back from AppDownloader and
        // casts to DownloadHandlerImpl.
        AppDownloader.getInstance().init(AppContext.context, "misc_config", new DefaultDownloadSettings(), new DownloadHandlerImpl(context), new DownloadCallbackImpl());
    }

    /**
     * Does nothing unless a task is mapped to the URL and still holds download info, which
     * removeTask nulls when it releases a task. With needDeleteFile the handler is told, the
     * notification for the id is cancelled and the engine data is cleared directly. Otherwise the
     * service receives the download id as an extra and handles the delete.
     */
    public void deleteTask(String url, boolean needDeleteFile) {

        DownloadTaskBase cachedTask = taskManager.taskMap.get(url);
        if (cachedTask != null) {
            DownloadTask task = (DownloadTask) cachedTask;
            Context context = AppContext.context;
            if(context != null && task.downloadInfo != null) {
                if (needDeleteFile) {
                    DownloadHandler downloadHandler = AppDownloader.getInstance().downloadHandler;
                    if (downloadHandler != null) {
                        ((DownloadHandlerImpl) downloadHandler).onDownloadDeleted(task.downloadInfo);
                    }
                    DownloadNotifier.getInstance().cancel(task.downloadInfo.getId());
                    Downloader.getInstance(context).clearDownloadData(task.downloadInfo.getId());
                } else {
                    Intent intent = new Intent(context, DownloadHandlerService.class);
                    intent.setAction("android.ss.intent.action.DOWNLOAD_DELETE");
                    intent.putExtra("extra_click_download_ids", task.downloadInfo.getId());
                    context.startService(intent);
                }

            }
        }
    }

    public String getDownloadPath() {
        return AppContext.getDownloadPath();
    }
}
