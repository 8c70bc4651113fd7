/*
 * Repeating task that stops the player's callback when the duration is not positive, then sends
 * message 109 to the callback's handler.
 */
package app.player;

import android.os.Handler;

import app.callback.PlayerCallback;

public class PeriodicUpdater implements Runnable {
    public final VideoPlayer owner;

    public PeriodicUpdater(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PlayerCallback cb = owner.callback;
        if (cb != null) {
            if (owner.duration <= 0) {
                cb.onStop();
            }
            // the callback is read again here, after onStop() may have run
            Handler handler = owner.callback.handler;
            if (handler != null) {
                handler.obtainMessage(109).sendToTarget();
            }
        }
        // Reposted every 200 ms with no condition, so it keeps running until it is removed from
        // the handler.
        owner.handler.postDelayed(this, 200);
    }
}
