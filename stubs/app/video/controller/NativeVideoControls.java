// Stand-in for the ad SDK's native video control layer: its views and listener.
package app.video.controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.model.DownloadInfo;

public class NativeVideoControls implements VideoContainer {
    public VideoEventListener listener;
    public Context context;
    public DownloadInfo videoInfo;
    public View startButton;
    public View errorView;
    public View replayButton;
    public View mask;
    public ImageView coverImage;
    public boolean thumbLocked;

    public boolean hasListener() {
        return listener != null;
    }

    public void updateControls(boolean playing, boolean showCover) {
    }
}
