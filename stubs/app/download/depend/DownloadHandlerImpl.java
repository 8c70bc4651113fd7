// Stand-in for the ad SDK's download engine handler: a deletion needs no work here.
package app.download.depend;

import android.content.Context;

import app.engine.appdownload.handler.DownloadHandler;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadHandlerImpl implements DownloadHandler {
    public DownloadHandlerImpl(Context context) {
    }

    public void onDownloadDeleted(DownloadInfo info) {
    }
}
