/*
 * On click, resets the controls for another try: it updates the controls, hides the error view and
 * shows the start and replay buttons. It reloads the cover image when a cover URL exists, hides a
 * visible mask and tells the listener through onViewDetached.
 */
package app.video.controller;

import android.view.View;

import app.image.DownloadManager2;
import app.utils.ViewUtils;

public class RetryClickListener implements View.OnClickListener {
    public final NativeVideoControls controller;

    public RetryClickListener(NativeVideoControls c) {
        this.controller = c;
    }

    @Override public void onClick(View view) {
        this.controller.updateControls(false, true);
        // The start button is hidden and then shown at once, so it ends up visible.
        ViewUtils.hide(this.controller.startButton);
        ViewUtils.hide(this.controller.errorView);
        ViewUtils.show(this.controller.startButton);

        ViewUtils.show(this.controller.replayButton);
        ViewUtils.hide(this.controller.errorView);

        // Every link from the cover view to the cover URL is checked, so a missing video or cover
        // skips the reload.
        if (this.controller.coverImage != null &&
            this.controller.videoInfo != null &&
            this.controller.videoInfo.video != null &&
            this.controller.videoInfo.video.coverUrl != null) {

            ViewUtils.show(this.controller.coverImage);
            DownloadManager2.getInstance(this.controller.context)
                .loadImage(this.controller.videoInfo.video.coverUrl, this.controller.coverImage);
        }

        if (this.controller.mask.getVisibility() == View.VISIBLE) {
            ViewUtils.setVisibility(this.controller.mask, View.GONE);
        }

        if (this.controller.hasListener()) {
            this.controller.listener.onViewDetached(this.controller, view);
        }
    }
}
