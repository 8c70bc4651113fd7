/*
 * Dialog button handler that reports result code 2 for the stored file path to DialogResults, then
 * finishes the held activity.
 */
package app.video.activity.listener;

import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

import app.ads.sdk.main.util.DialogResults;

public class DenyDialogClickListener implements DialogInterface.OnClickListener {
    private final TTDelegateActivity activity;
    private final String filePath;

    public DenyDialogClickListener(TTDelegateActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Code 2 marks this button; AllowDialogClickListener sends 1 for the same path.
        DialogResults.notifyResult(filePath, 2);
        activity.finish();
    }


}
