/*
 * Runnable that stamps the tick time, shows zero progress and restarts the player from the stored
 * position. It then schedules the controller's progressUpdater 100 ms later and calls
 * notifyProgress.
 */
package app.video.controller;

public class ProgressUpdateTask implements Runnable {
    public final NativeVideoController controller;

    public ProgressUpdateTask(NativeVideoController ctrl) {
        this.controller = ctrl;
    }

    @Override
    public void run() {
        this.controller.lastTickTime = System.currentTimeMillis();
        this.controller.holder.updateProgress(0);
        // Play starts at 0 when position is 0, else at the stored position; the last argument is
        // true unless the controller is paused.
        if (this.controller.playerCallback != null && this.controller.position == 0L) {
            this.controller.playerCallback.play(true, 0L, !this.controller.paused);
        } else if (this.controller.playerCallback != null) {
            this.controller.playerCallback.play(true, this.controller.position, !this.controller.paused);
        }

        if (this.controller.handler != null) {
            this.controller.handler.postDelayed(this.controller.progressUpdater, 100L);
        }

        this.controller.notifyProgress();
    }
}
