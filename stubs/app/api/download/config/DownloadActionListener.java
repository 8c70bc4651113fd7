// Stand-in for the ad SDK's download click listener.
package app.api.download.config;

import android.content.Context;

import app.api.download.model.DownloadBehavior;
import app.api.download.model.DownloadEventConfig;
import app.api.download.model.DownloadModel;

public interface DownloadActionListener {
    void onItemClick(Context context, DownloadModel model, DownloadBehavior behavior, DownloadEventConfig config);

    void onOpenApp(Context context, DownloadModel model, DownloadBehavior behavior, DownloadEventConfig config, String detail);
}
