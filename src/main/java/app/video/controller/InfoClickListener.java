/*
 * Forwards a click on the holder to its listener as onViewAttached, unless no listener is set or
 * the hint view is showing.
 */
package app.video.controller;

import android.view.View;

public class InfoClickListener implements View.OnClickListener {
    public final NativeVideoHolder controller;


    public InfoClickListener(NativeVideoHolder c) {
        this.controller = c;
    }

    @Override public void onClick(View view) {
        // A null hint view counts as not shown, while a visible hint swallows the click.
        if (this.controller.hasListener() &&
            (this.controller.hintView == null ||
            this.controller.hintView.getVisibility() != View.VISIBLE)) {
            this.controller.listener.onViewAttached(this.controller, view);
        }
    }
}
