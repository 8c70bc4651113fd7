/*
 * Contract for driving one video: startVideo takes a URL with backups, cover, size, preview frame,
 * start position and auto-play flag, and then play, pause, seek and stop control it. Callers can
 * also query duration, position, played and total time and buffer percent, and progress is pushed
 * to a ProgressCallback. reset and release end its use.
 */
package app.video.controller;

import java.util.List;

import app.video.player.PlayerCallback;

public interface PlayerControl {
    void setAutoPlay(boolean autoPlay);
    void pause();
    void play();
    void stop();
    long getDuration();
    long getCurrentPosition();
    long getPlayedTime();
    long getTotalTime();
    void seekTo(long time);
    void setTag(VideoMarker marker);
    void setContainer(Tracker container);
    void setLooping(boolean looping);
    void setProgressCallback(ProgressCallback callback);
    void setControlsVisible(boolean visible);
    int getBufferPercent();
    void setMuted(boolean enable);
    boolean isPrepared();
    void setFullScreen(boolean fullScreen);
    boolean isAttached();

    boolean startVideo(String url, String coverUrl, int sizeX, int sizeY, List<String> backupUrl,
                       String preFrame, long seekTo, boolean autoPlay);

    PlayerCallback getVideoModel();

    void reset();
    void release();

    /**
     * Gets start, progress, buffer and seek updates; progress and seek report against an int max,
     * while buffer uses a long max.
     */
    public static interface ProgressCallback {
        void onStart();

        void onProgress(long progress, int max);

        void onBuffer(long progress, long max);

        void onSeek(long progress, int max);
    }

    interface Tracker{}
    interface Hook {}


    void setPosition(long position);

    void setDuration(long duration);

    NativeVideoHolder getVideoHolder();
}
