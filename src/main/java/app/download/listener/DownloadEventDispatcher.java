/*
 * Receives download-engine callbacks for one task, mirrors each into the owning
 * DownloadController, then fans it out to the SDK listeners. Every callback first writes a status
 * code to owner.status; all but onIdle also record the task id before logging and notifying.
 * Progress callbacks walk owner.listenerList's weak references directly, pruning cleared ones as
 * they go, while onIdle delegates to the list's own onIdle. The installed flag is cleared by
 * active and paused, set by onInstalled, and left alone by finished and failed.
 */
package app.download.listener;

import vendor.ads.sdk.core.DownloadListener;
import vendor.ads.sdk.core.download.listener.DownloadListenerList;
import vendor.ads.sdk.core.utils.Logger;
import vendor.downloader.lib.core.api.callback.DownloadCallback;
import vendor.downloader.lib.core.api.model.DownloadTaskInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * 下载事件分发器
 */
public class DownloadEventDispatcher implements DownloadCallback {

    /**
     * Log tag written with every callback's message.
     */
    private static final String TAG = "DMLibManager";

    /**
     * Controller whose status, installed flag, task id, listener list and package info the
     * callbacks read or write; it is dereferenced unchecked, so it must be non-null.
     */
    public final DownloadController owner;

    public DownloadEventDispatcher(DownloadController owner) {
        this.owner = owner;
    }

    /**
     * 空闲状态
     */
    @Override
    public void onIdle() {
        // Idle only updates status and delegates to the list's own onIdle; unlike the other
        // callbacks it leaves taskId and installed untouched.
        final int IDLE = 1;
        owner.status.set(IDLE);
        Logger.log(TAG, "onIdle");
        DownloadListenerList listenerList = owner.listenerList;
        if (listenerList != null) {
            listenerList.onIdle();
        }
    }

    /**
     * 下载暂停
     *
     * @param taskFile 文件对象
     */
    @Override
    public void onDownloadPaused(DownloadTaskInfo taskFile, int downloadPro) {
        // Paused writes 4; the codes here are idle 1, active 3, paused 4, failed 5, finished 6,
        // installed 7, and 2 is never written in this class.
        final int PAUSED = 4;
        owner.status.set(PAUSED);
        // Owner state is updated before any listener runs, so a listener that queries the
        // controller already sees the paused state.
        owner.installed.set(false);
        owner.taskId.set(taskFile.id);
        Logger.log(TAG, "onDownloadPaused: " + taskFile.downloaded + ", " + taskFile.total);
        DownloadListenerList listenerList = owner.listenerList;
        if (listenerList != null) {
            long downloaded = taskFile.downloaded;
            long total = taskFile.total;
            String path = taskFile.path;
            String packageName = owner.info.packageName;
            // Cleared references are removed through the iterator while walking it. Example: with
            // three references whose middle listener was collected, the loop removes that entry,
            // notifies the other two, and leaves two entries.
            Iterator<WeakReference<DownloadListener>> iterator = listenerList.listeners.iterator();
            while (iterator.hasNext()) {
                DownloadListener listener = iterator.next().get();
                if (listener == null) {
                    // 移除已被回收的监听器
                    iterator.remove();
                    continue;
                }
                listener.onDownloadPaused(downloaded, total, path, packageName);
            }
        }
    }

    /**
     * 下载中
     *
     * @param taskFile 文件对象
     */
    @Override
    public void onDownloadActive(DownloadTaskInfo taskFile, int downloadPro) {
        // Active writes 3 and, like paused, records the task id on every progress callback so the
        // controller tracks the current task.
        final int ACTIVE = 3;
        owner.status.set(ACTIVE);
        owner.installed.set(false);
        owner.taskId.set(taskFile.id);
        Logger.log(TAG, "onDownloadActive: " + taskFile.downloaded + ", " + taskFile.total);
        DownloadListenerList listenerList = owner.listenerList;
        if (listenerList != null) {
            long downloaded = taskFile.downloaded;
            long total = taskFile.total;
            String path = taskFile.path;
            String packageName = owner.info.packageName;
            Iterator<WeakReference<DownloadListener>> iterator = listenerList.listeners.iterator();
            while (iterator.hasNext()) {
                DownloadListener listener = iterator.next().get();
                if (listener == null) {
                    // 移除已被回收的监听器
                    iterator.remove();
                    continue;
                }
                // Each live listener gets the same downloaded and total counts and file path, plus
                // the controller's package name rather than one from the task.
                listener.onDownloadActive(downloaded, total, path, packageName);
            }
        }
    }

    /**
     * 下载完成
     *
     * @param taskFile 文件对象
     */
    @Override
    public void onDownloadFinished(DownloadTaskInfo taskFile) {
        final int FINISHED = 6;
        // Finished writes 6 and leaves installed as it was.
        owner.status.set(FINISHED);
        owner.taskId.set(taskFile.id);
        Logger.log(TAG, "onDownloadFinished: " + taskFile.downloaded + ", " + taskFile.total);
        DownloadListenerList listenerList = owner.listenerList;
        if (listenerList != null) {
            long downloaded = taskFile.downloaded;
            // No total is read here because onDownloadFinished takes only downloaded, path and
            // package name.
            String path = taskFile.path;
            String packageName = owner.info.packageName;
            Iterator<WeakReference<DownloadListener>> iterator = listenerList.listeners.iterator();
            while (iterator.hasNext()) {
                DownloadListener listener = iterator.next().get();
                if (listener == null) {
                    // 移除已被回收的监听器
                    iterator.remove();
                    continue;
                }
                listener.onDownloadFinished(downloaded, path, packageName);
            }
        }
    }

    /**
     * 下载失败
     *
     * @param taskFile 文件对象
     */
    @Override
    public void onDownloadFailed(DownloadTaskInfo taskFile) {
        final int FAILED = 5;
        // Failed writes 5 and, like finished, does not touch installed.
        owner.status.set(FAILED);
        owner.taskId.set(taskFile.id);
        Logger.log(TAG, "onDownloadFailed: " + taskFile.downloaded + ", " + taskFile.total);
        DownloadListenerList listenerList = owner.listenerList;
        if (listenerList != null) {
            long downloaded = taskFile.downloaded;
            long total = taskFile.total;
            String path = taskFile.path;
            String packageName = owner.info.packageName;
            Iterator<WeakReference<DownloadListener>> iterator = listenerList.listeners.iterator();
            while (iterator.hasNext()) {
                DownloadListener listener = iterator.next().get();
                if (listener == null) {
                    // 移除已被回收的监听器
                    iterator.remove();
                    continue;
                }
                listener.onDownloadFailed(downloaded, total, path, packageName);
            }
        }
    }

    /**
     * 安装完成
     *
     * @param taskFile 文件对象
     */
    @Override
    public void onInstalled(DownloadTaskInfo taskFile) {
        final int INSTALLED = 7;
        owner.status.set(INSTALLED);
        // Installed writes 7 and is the only callback that sets installed to true.
        owner.installed.set(true);
        owner.taskId.set(taskFile.id);
        Logger.log(TAG, "onInstalled: " + taskFile.downloaded + ", " + taskFile.total);
        DownloadListenerList listenerList = owner.listenerList;
        if (listenerList != null) {
            String path = taskFile.path;
            String packageName = owner.info.packageName;
            Iterator<WeakReference<DownloadListener>> iterator = listenerList.listeners.iterator();
            while (iterator.hasNext()) {
                // The reference itself is kept so its referent can be checked for collection
                // before onInstalled receives only the path and package name.
                WeakReference<DownloadListener> reference = iterator.next();
                if (reference.get() == null) {
                    // 移除已被回收的监听器
                    iterator.remove();
                    continue;
                }
                reference.get().onInstalled(path, packageName);
            }
        }
    }

}
