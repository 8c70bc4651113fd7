/*
 * Runnable that, when a holder exists, binds the controller's info and cover URL to the ad card,
 * shows the card and marks the result as shown.
 */
package app.video.controller;

import app.utils.Logger;

public class ShowResultTask implements Runnable {
    public final NativeVideoController controller;

    public ShowResultTask(NativeVideoController ctrl) {
        this.controller = ctrl;
    }

    @Override public void run() {
        if (this.controller.holder != null) {
            this.controller.holder.bindAdCard(this.controller.info, this.controller.coverUrl, false);
            this.controller.holder.showAdCard();
            // With no holder, the flag stays as it was.
            this.controller.resultShown = true;
            Logger.debug("NativeVideoController", "出错后展示结果页、、、、、、、showAdCard");
        }
    }
}
