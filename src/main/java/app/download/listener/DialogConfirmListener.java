/*
 * Forwards a dialog's confirm click to the static DownloadController.confirm with the controller
 * stored at construction, ignoring the button index.
 */
package app.download.listener;

import android.content.DialogInterface;

public class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final DownloadController owner;

    public DialogConfirmListener(DownloadController owner) {
        this.owner = owner;
    }

    /**
     * 点击确认按钮后交由控制器处理
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadController.confirm(owner);
    }

}
