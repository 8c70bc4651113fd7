/*
 * Runnable that reports a start to the owning player's progress callback, and does nothing when no
 * callback is set.
 */
package app.player;

public class CallbackTask implements Runnable {
    public final VideoPlayer owner;

    public CallbackTask(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.progressCallback != null) {
            owner.progressCallback.onStart();
        }
    }
}
