// Stand-in for the ad SDK's download engine callback.
package vendor.downloader.lib.core.api.callback;

import vendor.downloader.lib.core.api.model.DownloadTaskInfo;

public interface DownloadCallback {
    void onIdle();

    void onDownloadPaused(DownloadTaskInfo info, int percent);

    void onDownloadActive(DownloadTaskInfo info, int percent);

    void onDownloadFinished(DownloadTaskInfo info);

    void onDownloadFailed(DownloadTaskInfo info);

    void onInstalled(DownloadTaskInfo info);
}
