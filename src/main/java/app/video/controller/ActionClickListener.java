/*
 * Forwards a click to the controls' listener as onMoreClick, with the controls and the clicked
 * view, and ignores it when no listener is set.
 */
package app.video.controller;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final NativeVideoControls controller;

    public ActionClickListener(NativeVideoControls c) {
        this.controller = c;
    }

    @Override public void onClick(View view) {
        if (this.controller.hasListener()) {
            this.controller.listener.onMoreClick(this.controller, view);
        }
    }
}
