// Stand-in for the ad SDK's download task manager type.
package app.download;

import android.content.Context;

import app.api.download.model.DownloadModel;
import app.api.download.model.DownloadStatusListener;

public interface TaskManager {
    void startTask(Context context, int actionType, DownloadStatusListener listener, DownloadModel model);
}
