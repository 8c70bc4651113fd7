/*
 * Runnable that tells the controller's progress callback playback has started, and skips the call
 * when no callback is set.
 */
package app.video.controller;

public class CallbackTask implements Runnable {
    public final NativeVideoController controller;

    public CallbackTask(NativeVideoController ctrl) {
        this.controller = ctrl;
    }

    @Override public void run() {
        if (this.controller.progressCallback != null) {
            this.controller.progressCallback.onStart();
        }
    }
}
