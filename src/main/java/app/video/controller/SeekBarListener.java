/*
 * Relays seek bar events to the controls' listener: each progress change, and the start and end of
 * a drag with the bar's progress. While the thumb is not locked and a context exists, the thumb
 * shows a pressed drawable during a drag and the normal one after it.
 */
package app.video.controller;

import android.widget.SeekBar;

import app.core.AdSdk;
import app.utils.ResourceUtils;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NativeVideoControls controller;

    public SeekBarListener(NativeVideoControls c) {
        this.controller = c;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.controller.hasListener()) {
            // Program-set progress is forwarded too, with fromUser false.
            this.controller.listener.onVideoStateChanged(this.controller, progress, fromUser);
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
        if (!this.controller.thumbLocked && this.controller.context != null) {
            seekBar.setThumb(
                ResourceUtils.getDrawable(AdSdk.appContext, "tt_seek_thumb_press"));
        }
        // The thumb offset is reset to 0 only when a listener is set, since the reset sits inside
        // the listener check.
        if (this.controller.hasListener()) {
            seekBar.setThumbOffset(0);
            // The start of a drag is reported as onPlayStateChanged with the current progress.
            this.controller.listener.onPlayStateChanged(this.controller, seekBar.getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!this.controller.thumbLocked && this.controller.context != null) {
            seekBar.setThumb(
                ResourceUtils.getDrawable(AdSdk.appContext, "tt_seek_thumb_normal"));
        }
        if (this.controller.hasListener()) {
            seekBar.setThumbOffset(0);
            // The end of a drag is reported as onSeekComplete with the progress at release.
            this.controller.listener.onSeekComplete(this.controller, seekBar.getProgress());
        }
    }
}
