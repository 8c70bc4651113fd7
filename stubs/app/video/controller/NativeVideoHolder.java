// Stand-in for the ad SDK's native video view: its state, listener and controller; it shows no
// progress or ad card.
package app.video.controller;

import android.content.Context;
import android.view.View;

import app.model.DownloadInfo;

public class NativeVideoHolder implements VideoContainer {
    public VideoEventListener listener;
    public NativeVideoController controller;
    public WindowCallback windowCallback;
    public Context context;
    public DownloadInfo videoInfo;
    public View hintView;
    public boolean feedMode;

    public boolean hasListener() {
        return listener != null;
    }

    public NativeVideoController getNativeVideoController() {
        return controller;
    }

    public void updateProgress(int progress) {
    }

    public void bindAdCard(DownloadInfo info, String coverUrl, boolean animate) {
    }

    public void showAdCard() {
    }

    public interface WindowCallback {
        void onAttach();

        void onDetach();

        void onFocusGained();

        void onFocusLost();
    }
}
