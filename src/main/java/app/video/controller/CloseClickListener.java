/*
 * Forwards a click to the controls' listener as onControlClick, with the controls and the clicked
 * view, and ignores it when no listener is set.
 */
package app.video.controller;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final NativeVideoControls controller;

    public CloseClickListener(NativeVideoControls c) {
        this.controller = c;
    }

    @Override public void onClick(View view) {
        if (this.controller.hasListener()) {
            this.controller.listener.onControlClick(this.controller, view);
        }
    }
}
