/*
 * Runnable that reschedules itself every 200 ms. Each run pauses the player while duration is not
 * positive and sends message 109 to the player's handler.
 */
package app.video.controller;

public class ProgressTimerTask implements Runnable {
    public final NativeVideoController controller;

    public ProgressTimerTask(NativeVideoController ctrl) {
        this.controller = ctrl;
    }

    @Override public void run() {
        if (controller.playerCallback != null) {
            if (controller.duration <= 0) controller.playerCallback.pause();
            if (this.controller.playerCallback.handler != null) {
                this.controller.playerCallback.handler
                    .obtainMessage(109)
                    .sendToTarget();
            }
        }
        // Reposts even without a player callback, so the loop runs until it is removed from the
        // handler.
        controller.handler.postDelayed(this, 200);
    }
}
