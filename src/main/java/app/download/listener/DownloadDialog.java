/*
 * A DownloadController that also implements DownloadStatusCallback; it adds no members and passes
 * context, download info and grade to the superclass constructor.
 */
package app.download.listener;

import android.content.Context;

import app.model.DownloadInfo;
import vendor.ads.sdk.core.download.listener.DownloadStatusCallback;

public class DownloadDialog extends DownloadController implements DownloadStatusCallback {

    public DownloadDialog(Context context, DownloadInfo downloadInfo, String grade) {
        super(context, downloadInfo, grade);
    }

}
