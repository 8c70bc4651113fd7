/*
 * Forwards a click to the controls' listener as onCloseClick, with the controls and the clicked
 * view, and ignores it when no listener is set.
 */
package app.video.controller;

import android.view.View;

public class MoreClickListener implements View.OnClickListener {
    public final NativeVideoControls controller;

    public MoreClickListener(NativeVideoControls c) {
        this.controller = c;
    }

    @Override public void onClick(View view) {
        if (this.controller.hasListener()) {
            this.controller.listener.onCloseClick(this.controller, view);
        }
    }
}
