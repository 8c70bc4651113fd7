/*
 * Callback set for a video container: readiness, play and seek progress as percent, surface
 * texture and surface holder lifecycle, and view attach, detach and visibility, plus the four
 * button clicks. Every method but onVideoReady receives the container the event came from.
 */
package app.video.controller;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

public interface VideoEventListener {
    void onVideoReady();

    void onPlayStateChanged(VideoContainer container, int percent);

    /**
     * The seek bar listener passes the bar's fromUser flag here as finalState.
     */
    void onVideoStateChanged(VideoContainer container, int percent, boolean finalState);

    void onSurfaceTextureAvailable(VideoContainer container, SurfaceTexture surface);

    void onSurfaceCreated(VideoContainer container, SurfaceHolder holder);

    void onSurfaceChanged(VideoContainer container, SurfaceHolder holder, int format, int width, int height);

    void onViewAttached(VideoContainer container, View view);

    void onViewVisibilityChanged(VideoContainer container, View view, boolean focus, boolean visible);

    void onSeekComplete(VideoContainer container, int percent);

    void onSurfaceTextureDestroyed(VideoContainer container, SurfaceTexture surface);

    void onSurfaceDestroyed(VideoContainer container, SurfaceHolder holder);

    void onViewDetached(VideoContainer container, View view);

    void onControlClick(VideoContainer container, View view);

    void onBackClick(VideoContainer container, View view);

    void onMoreClick(VideoContainer container, View view);

    void onCloseClick(VideoContainer container, View view);
}
