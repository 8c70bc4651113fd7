// Stand-in for the ad SDK's task release callback.
package app.download;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface TaskStateCallback extends DownloadTaskController.Callback {
    void onRelease(DownloadInfo info);
}
