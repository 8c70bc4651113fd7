// Stand-in for the ad SDK's native player callback: plays nothing.
package app.video.player;

import android.os.Handler;

public class PlayerCallback {
    public Handler handler;

    public void pause() {
    }

    public void play(boolean prepared, long position, boolean playing) {
    }
}
