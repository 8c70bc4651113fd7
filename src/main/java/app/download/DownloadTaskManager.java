/*
 * Keeps download tasks keyed by download URL, pools released tasks for reuse, and routes clicks on
 * a task either to opening an app or deep link or to starting the download. startTask reuses the
 * task already mapped to the URL, else takes one from the idle pool, else builds one through
 * createTask. Each of these paths adds the listener, sets the model and binds the task. removeTask
 * drops listeners and, when none remain, resets the task and moves it from the map to the idle
 * pool, pruning old idle entries. dispatchTask acts only on a key that startTask has already
 * mapped.
 */
package app.download;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.download.config.DownloadActionListener;
import app.api.download.event.DeepLinkInfo;
import app.api.download.model.DownloadBehavior;
import app.api.download.model.DownloadEventConfig;
import app.api.download.model.DownloadModel;
import app.api.download.model.DownloadStatusListener;
import app.api.download.model.callback.DownloadEventListener;
import app.core.model.behavior.DefaultDownloadBehavior;
import app.download.util.AppOpenUtils;
import app.engine.downloader.core.Downloader;
import base.event.DownloadEventUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTaskManager implements TaskManager {
    public static volatile DownloadTaskManager instance;

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Holds released tasks. startTask takes from the front and removeTask appends, so the task
     * released earliest is reused first.
     */
    public final List<DownloadTaskBase> idleTasks = new ArrayList<>();
    /**
     * Maps each download URL to its active task; DownloadController.deleteTask reads this map as
     * well.
     */
    public final Map<String, DownloadTaskBase> taskMap = new HashMap<>();
    public final CopyOnWriteArrayList<DownloadEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts at zero, so the first removeTask that finds its key always runs a prune.
     */
    public long lastCleanupTime;

    /**
     * A null model adds nothing. Otherwise the new task is stored under the model's URL, replacing
     * any task already mapped there.
     */
    public final void createTask(Context context, int actionType, DownloadStatusListener statusListener, DownloadModel model) {
        if (model == null) {
            return;
        }
        DownloadTask task = new DownloadTask();
        task.addStatusListener(actionType, statusListener);
        task.setDownloadModel(model);
        task.bind();
        taskMap.put(model.getDownloadUrl(), task);
    }
    @Override
    public void startTask(@NonNull Context context, int newActionType, DownloadStatusListener statusListener, DownloadModel info) {
        // The URL is the map key, so a null model or an empty URL leaves everything unchanged.
        if (info == null || TextUtils.isEmpty(info.getDownloadUrl())) {
            return;
        }
        DownloadTaskBase cachedTask = taskMap.get(info.getDownloadUrl());
        if (cachedTask != null) {
            DownloadTask task = (DownloadTask) cachedTask;
            task.addStatusListener(newActionType, statusListener);
            task.setDownloadModel(info);
            task.bind();
            return;
        }
        // A task taken from the pool gets the same listener, model and bind steps as a cached task
        // and is then mapped under the new URL.
        if (!idleTasks.isEmpty()) {
            if (idleTasks.isEmpty()) {
                createTask(context, newActionType, statusListener, info);
            } else {
                DownloadTaskBase reusedTask = idleTasks.get(0);
                idleTasks.remove(0);
                DownloadTask task = (DownloadTask) reusedTask;
                task.addStatusListener(newActionType, statusListener);
                task.setDownloadModel(info);
                task.bind();
                taskMap.put(info.getDownloadUrl(), task);
            }
        } else {
            createTask(context, newActionType, statusListener, info);
        }
    }

    /**
     * actionType 0 removes every listener; any other value removes only the entry for that action
     * type.
     */
    public void removeTask(String key, int actionType) {
        DownloadTaskBase activeTask = taskMap.get(key);
        if (activeTask != null) {
            DownloadTask task = (DownloadTask) activeTask;
            if (actionType == 0) {
                task.statusListeners.clear();
            } else {
                task.statusListeners.remove(Integer.valueOf(actionType));
            }
            boolean shouldReturn = false;
            // When no listener remains, the task is reset. Engine listeners are unbound and an
            // unfinished pending AsyncTask is cancelled with interruption. The controller is
            // deactivated, and its callback gets onRelease with the old download info before being
            // cleared. Queued handler messages are dropped, cached state is nulled, and
            // releaseTime is set for the later prune.
            if (task.statusListeners.isEmpty()) {
                task.inUse = false;
                task.releaseTime = System.currentTimeMillis();
                if (AppContext.context != null && task.downloadInfo != null) {
                    Downloader.getInstance(AppContext.context).unbindListeners(task.downloadInfo.getId());
                }
                if (task.pendingTask != null && task.pendingTask.getStatus() != AsyncTask.Status.FINISHED) {
                    task.pendingTask.cancel(true);
                }
                DownloadTaskController controller = task.controller;
                DownloadInfo downloadInfo = task.downloadInfo;
                controller.active = false;
                DownloadTaskController.Callback callback = controller.callback;
                if (callback != null) {
                    ((TaskStateCallback) callback).onRelease(downloadInfo);
                    controller.callback = null;
                }
                task.handler.removeCallbacksAndMessages(null);
                task.cachedData = null;
                task.downloadInfo = null;
                task.models.clear();
                shouldReturn = true;
            }
            // A task that still has listeners stays in the map; only a reset task moves to the
            // pool and leaves the map.
            if (shouldReturn) {
                idleTasks.add(activeTask);
                taskMap.remove(key);
            }
            // every two minutes, drop idle tasks released more than ten minutes ago
            long now = System.currentTimeMillis();
            // Pruning is reached only when the key was found. For example, with lastCleanupTime 0
            // and now at 150000 the prune runs and stores 150000, so the next prune needs now to
            // be at least 270000.
            if (now - lastCleanupTime >= 120000L) {
                lastCleanupTime = now;
                if (!idleTasks.isEmpty()) {
                    long nowMillis = System.currentTimeMillis();
                    List<DownloadTaskBase> expiredTasks = new ArrayList<>();
                    for (DownloadTaskBase idle : idleTasks) {
                        DownloadTask idleTask = (DownloadTask) idle;
                        // A task released at 0 ms is kept until its age exceeds 600000 ms, so a
                        // prune at 720000 ms drops it.
                        if (!idleTask.inUse && nowMillis - idleTask.releaseTime > 600000L) {
                            expiredTasks.add(idle);
                        }
                    }
                    if (!expiredTasks.isEmpty()) {
                        // Expired tasks are collected first and removed afterward, so the pool is
                        // never changed while it is being iterated.
                        idleTasks.removeAll(expiredTasks);
                    }
                }
            }
        }
    }

    /**
     * Handles a click on the task mapped to key; an unmapped key does nothing. It first copies the
     * event config and behavior to the task and its controller. It then tries, in order, the
     * deep-link or market open path, a linkMode 2 deep link, and finally the item click or
     * download start chosen by position 1 or 2.
     */
    public void dispatchTask(String key, long modelId, int position, DownloadEventConfig eventConfig, DownloadBehavior downloadBehavior) {
        DownloadTaskBase cachedTask = taskMap.get(key);
        if (cachedTask != null) {
            DownloadTask task = (DownloadTask) cachedTask;
            task.eventConfig = eventConfig;
            boolean isAutoInstall = false;
            // Click mode 0 sets autoInstall. That flag later blocks the linkMode 2 deep-link
            // attempt and decides the position 2 branch.
            if (task.getEventConfig().getClickMode() == 0) {
                isAutoInstall = true;
            }
            task.autoInstall = isAutoInstall;
            DownloadTaskController controller = task.getController();
            controller.eventConfig = task.getEventConfig();
            task.behavior = downloadBehavior;

            DownloadTaskController controller2 = task.getController();
            DownloadBehavior downloadSettings = task.getBehavior();
            controller2.behavior = downloadSettings;
            // downloadBehavior must be a DefaultDownloadBehavior, because it is cast here to copy
            // its linkMode to the controller.
            controller2.linkMode = ((DefaultDownloadBehavior) downloadSettings).linkMode;

            DownloadTaskController taskController = task.controller;
            Context currentContext = AppContext.context;
            boolean isAutoInstalled = (task.autoInstall);

            boolean handled = false;
            if (DownloadEventUtils.isDeepLinkMode(taskController.linkMode) && currentContext != null) {
                DeepLinkInfo deepLink = taskController.deepLink;
                String openUrl;
                // With no deep link the URL is empty, so the market check is skipped and openByUrl
                // receives the empty string.
                if (deepLink == null) {
                    openUrl = "";
                } else {
                    openUrl = deepLink.openUrl;
                }
                try {
                    boolean isMarketLink = false;
                    if (!TextUtils.isEmpty(openUrl)) {
                        String scheme = Uri.parse(openUrl).getScheme();
                        DownloadBehavior behavior = taskController.behavior;
                        // Market routing needs downloadMode 2 or 3 and a URL whose scheme is
                        // exactly "market".
                        isMarketLink = (((DefaultDownloadBehavior) behavior).downloadMode == 2
                                || ((DefaultDownloadBehavior) behavior).downloadMode == 3)
                                && TextUtils.equals(scheme, "market");
                    }
                    // the open helpers always end by throwing OpenAppException
                    if (isMarketLink) {
                        // An installed app is opened directly. Otherwise mode 3 always opens the
                        // market, but mode 2 does so only when position is 2. If neither holds,
                        // the try block ends without an exception and handled stays false.
                        if (AppOpenUtils.isInstalled(taskController.model)) {
                            AppOpenUtils.openInstalledApp(currentContext, taskController.model);
                            throw null;
                        }
                        if (((DefaultDownloadBehavior) taskController.behavior).downloadMode == 2 && position == 2
                                || ((DefaultDownloadBehavior) taskController.behavior).downloadMode == 3) {
                            AppOpenUtils.openMarket(currentContext, openUrl);
                            throw null;
                        }
                    } else {
                        AppOpenUtils.openByUrl(currentContext, openUrl, taskController.model);
                        throw null;
                    }
                } catch (OpenAppException openResult) {
                    // Codes 1, 2 and 3 each notify the action listener and mark the click handled.
                    // Code 1 sends the open-URL event and code 2 the open-app event. Code 3 sets
                    // click type 2, sends a successful market event and records the model with
                    // OpenAppTracker. Code 4 only sends a failed market event, and like any other
                    // code it leaves handled false, so the later paths still run.
                    int code = openResult.getCode();
                    if (code == 1) {
                        taskController.sendOpenUrlEvent();
                        AppContext.getActionListener().onOpenApp(currentContext, taskController.model,
                                taskController.behavior, taskController.eventConfig, openResult.getDetail());
                        handled = true;
                    } else if (code == 2) {
                        taskController.sendOpenAppEvent();
                        AppContext.getActionListener().onOpenApp(currentContext, taskController.model,
                                taskController.behavior, taskController.eventConfig, openResult.getDetail());
                        handled = true;
                    } else if (code == 3) {
                        taskController.setClickType(2L);
                        taskController.sendMarketEvent(true, openResult.getReason(),
                                taskController.model.getExtraValue(), openResult.getDetail());
                        AppContext.getActionListener().onOpenApp(currentContext, taskController.model,
                                taskController.behavior, taskController.eventConfig, openResult.getDetail());
                        OpenAppTracker.getInstance()
                                .trackOpen(taskController.model.getId(), taskController.model.getExtraValue(),
                                        taskController.model.getLogExtra(), taskController.model.getName(),
                                        taskController.model.getPackageName());
                        handled = true;
                    } else if (code == 4) {
                        taskController.sendMarketEvent(false, openResult.getReason(),
                                taskController.model.getExtraValue(), openResult.getDetail());
                    }
                }
            }
            // Runs only if nothing was opened above, autoInstall is off and linkMode is 2. Only
            // result code 1 counts as handled; any other code falls through to the download path.
            if (!handled && !isAutoInstalled && taskController.linkMode == 2) {
                if (currentContext != null) {
                    DeepLinkInfo deepLink = taskController.deepLink;
                    if (deepLink != null) {
                        String openUrl = deepLink.openUrl;
                        if (!TextUtils.isEmpty(openUrl)) {
                            try {
                                AppOpenUtils.openDeepLink(currentContext, openUrl, taskController.model.getPackageName());
                                throw null;
                            } catch (OpenAppException openResult) {
                                if (openResult.getCode() == 1) {
                                    taskController.sendOpenUrlEvent();
                                    AppContext.getActionListener().onOpenApp(currentContext, taskController.model,
                                            taskController.behavior, taskController.eventConfig,
                                            openResult.getDetail());
                                    handled = true;
                                }
                            }
                        }
                    }
                }
            }

            if (!handled) {
                // The model found by modelId becomes the current model as well as the controller's
                // model and deep-link source. An unknown id keeps the previous ones.
                DownloadModel selectedDownloadInfo = task.models.get(modelId);
                if (selectedDownloadInfo != null) {
                    task.currentModel = selectedDownloadInfo;
                    DownloadTaskController controller3 = task.getController();
                    DownloadModel info = task.currentModel;
                    controller3.deepLink = (controller3.model = info).getDeepLink();
                }

                if (position == 1) {
                    task.controller.setClickType(1L);
                    DownloadTaskController controller4 = task.controller;
                    DownloadInfo downloadInfo = task.downloadInfo;
                    // Starts the download directly when it has already started and the app is not
                    // installed, or when the status is -3 and the link mode is a deep-link mode.
                    // Otherwise the click goes to the action listener.
                    boolean shouldBypass = (controller4.isDownloadStarted(downloadInfo) && controller4.model != null && !AppOpenUtils.isInstalled(controller4.model)) || ((downloadInfo != null && downloadInfo.getStatus() == -3) && DownloadEventUtils.isDeepLinkMode(controller4.linkMode));

                    if (shouldBypass) {
                        task.startDownload();
                    } else {
                        DownloadActionListener actionListener = AppContext.getActionListener();
                        Context context = AppContext.context;
                        DownloadModel currentModel = task.currentModel;
                        actionListener.onItemClick(context, currentModel, task.getBehavior(), task.getEventConfig());
                    }
                } else if (position == 2) {
                    DownloadTaskController controller5 = task.controller;
                    boolean autoInstall = task.autoInstall;
                    DownloadModel controllerInfo = controller5.model;

                    // Hands the click to the listener only when the app is installed, the link
                    // mode is not a deep-link mode and autoInstall is set. Every other case starts
                    // the download. Positions other than 1 and 2 do nothing.
                    boolean installedWithoutDeepLink = AppOpenUtils.isInstalled(controllerInfo) && !DownloadEventUtils.isDeepLinkMode(controller5.linkMode);

                    boolean shouldBypass = installedWithoutDeepLink && autoInstall;
                    if (!shouldBypass) {
                        task.startDownload();
                        DownloadTaskController controller6 = task.controller;

                        int linkMode = controller6.linkMode;
                        // For linkMode 1 or 2 with a deep link, a pending record with the model
                        // id, extra value, open URL and log extra is saved under the package name,
                        // and a deeplink_url_true event is sent. An exception while sending is
                        // only printed and does not stop the method.
                        boolean savesDeepLink = linkMode == 2 || linkMode == 1;
                        if (savesDeepLink && controller6.deepLink != null) {
                            DeepLinkInfo pendingDeepLink = new DeepLinkInfo();
                            DownloadModel model = controller6.model;

                            pendingDeepLink.id = model.getId();
                            pendingDeepLink.extraValue = model.getExtraValue();

                            pendingDeepLink.openUrl = controller6.deepLink.openUrl;
                            pendingDeepLink.logExtra = controller6.model.getLogExtra();

                            OpenAppTracker.getInstance().savePending(controller6.model.getPackageName(), pendingDeepLink);
                            try {
                                if (controller6.model != null && controller6.eventConfig != null) {
                                    DownloadEventUtils.sendEvent(controller6.eventConfig.getClickTag(), "deeplink_url_true", controller6.model.getReportFlag(), controller6.model.getId(), controller6.model.getLogExtra(), controller6.model.getExtraValue(), controller6.model.getReportExtra(), 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        task.controller.setClickType(1L);
                        DownloadActionListener actionListener = AppContext.getActionListener();
                        Context context = AppContext.context;
                        DownloadModel currentModel = task.currentModel;
                        actionListener.onItemClick(context, currentModel, task.getBehavior(), task.getEventConfig());
                    }
                }
            }
        }
    }

}
