// Stand-in for the ad SDK's native video controller (a renderer): the state its tasks read and
// write; it plays nothing.
package app.video.controller;

import android.content.Context;
import android.os.Handler;

import app.model.DownloadInfo;
import app.video.player.PlayerCallback;

public class NativeVideoController {
    public PlayerControl.ProgressCallback progressCallback;
    public PlayerCallback playerCallback;
    public NativeVideoHolder holder;
    public Handler handler;
    public Runnable progressUpdater;
    public DownloadInfo info;
    public String coverUrl;
    public long duration;
    public long lastTickTime;
    public long position;
    public boolean paused;
    public boolean resultShown;

    public static boolean checkCondition(NativeVideoController controller) {
        return false;
    }

    public void notifyProgress() {
    }

    public void onNetworkChange(Context context) {
    }
}
