/*
 * Dialog cancel listener whose constructor discards the controller and whose onCancel does
 * nothing.
 */
package app.download.listener;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(DownloadController controller) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

}
