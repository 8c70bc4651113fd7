/*
 * Runnable that forwards a stop to the player's callback, and is skipped when no callback is set.
 */
package app.player;

public class StopTask implements Runnable {
    public final VideoPlayer owner;

    public StopTask(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onStop();
        }
    }
}
