/*
 * Forwards a click to the controls' listener as onBackClick, with the controls and the clicked
 * view, and ignores it when no listener is set.
 */
package app.video.controller;

import android.view.View;

public class DetailClickListener implements View.OnClickListener {
    public final NativeVideoControls controller;

    public DetailClickListener(NativeVideoControls c) {
        this.controller = c;
    }

    @Override public void onClick(View view) {
        if (this.controller.hasListener()) {
            this.controller.listener.onBackClick(this.controller, view);
        }
    }
}
