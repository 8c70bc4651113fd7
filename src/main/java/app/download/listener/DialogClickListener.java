/*
 * Dialog click listener whose constructor discards the controller and whose onClick ignores every
 * button.
 */
package app.download.listener;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(DownloadController controller) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
