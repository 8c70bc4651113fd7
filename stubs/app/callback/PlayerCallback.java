// Stand-in for the ad SDK's player callback: plays nothing.
package app.callback;

import android.os.Handler;

public class PlayerCallback {
    public Handler handler;

    public void onStop() {
    }

    public void onStateChanged(boolean prepared, long position, boolean playing) {
    }
}
