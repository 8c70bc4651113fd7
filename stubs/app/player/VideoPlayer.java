// Stand-in for the ad SDK's feed video player (a renderer): the state its tasks read and write;
// it plays nothing.
package app.player;

import android.os.Handler;

import app.callback.PlayerCallback;
import app.video.controller.PlayerControl;

public class VideoPlayer {
    public PlayerControl.ProgressCallback progressCallback;
    public PlayerCallback callback;
    public Holder holder;
    public Handler handler;
    public Runnable progressTask;
    public Info info;
    public long duration;
    public long lastTick;
    public long position;
    public boolean paused;
    public int lastNetworkType;
    public boolean networkSwitching;
    public boolean resumePending;

    public void scheduleNext() {
    }

    public void pausePlayback() {
        paused = true;
    }

    public boolean isNetworkReady() {
        return true;
    }

    public interface Holder {
        void setState(int state);

        void onNetworkRestored();

        void notifyChange(int state, long totalTime);
    }

    public static class Info {
        public long totalTime;
    }
}
