// Stand-in for the ad SDK's download click controller: its state; events go nowhere.
package app.download;

import app.api.download.event.DeepLinkInfo;
import app.api.download.model.DownloadBehavior;
import app.api.download.model.DownloadEventConfig;
import app.api.download.model.DownloadModel;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadTaskController {
    public boolean active;
    public Callback callback;
    public DownloadEventConfig eventConfig;
    public DownloadBehavior behavior;
    public int linkMode;
    public DeepLinkInfo deepLink;
    public DownloadModel model;

    public interface Callback {
    }

    public void sendOpenUrlEvent() {
    }

    public void sendOpenAppEvent() {
    }

    public void setClickType(long type) {
    }

    public void sendMarketEvent(boolean success, String reason, long extraValue, String detail) {
    }

    public boolean isDownloadStarted(DownloadInfo info) {
        return info != null;
    }
}
