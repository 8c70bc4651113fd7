/*
 * Runnable that pauses the controller's player callback when one is set, and otherwise does
 * nothing.
 */
package app.video.controller;

public class PlaybackPauseTask implements Runnable {
    public final NativeVideoController controller;

    public PlaybackPauseTask(NativeVideoController ctrl) {
        this.controller = ctrl;
    }

    @Override public void run() {
        if (this.controller.playerCallback != null) {
            this.controller.playerCallback.pause();
        }
    }
}
