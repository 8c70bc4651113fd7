/*
 * Adapts DialogUtils prompt callbacks to the download controller: confirming calls the static
 * DownloadController.confirm with the stored controller, while cancel and dismiss do nothing.
 */
package app.download.listener;

import vendor.ads.sdk.core.utils.DialogUtils;

public class PromptActionListener implements DialogUtils.PromptCallback {

    public final DownloadController owner;

    public PromptActionListener(DownloadController owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        DownloadController.confirm(owner);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

}
