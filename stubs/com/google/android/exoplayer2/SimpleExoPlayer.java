// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// the player keeps its state, position and listeners on the main thread. prepare() buffers, then
// (posted) is READY; while READY and playWhenReady the position runs with elapsedRealtime() over a
// nominal DURATION_MS, and a delayed message moves it to ENDED.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    /** Nothing is decoded, so every source lasts this long. */
    public static final long DURATION_MS = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable ready = () -> setState(STATE_READY);
    private final Runnable end = () -> setState(STATE_ENDED);
    private MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long basePosition;
    private long baseTime;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        handler.removeCallbacksAndMessages(null);
        basePosition = 0;
        baseTime = SystemClock.elapsedRealtime();
        setState(STATE_BUFFERING);
        handler.post(ready);
    }

    /** The stand-in's own: the source last prepared, so a test can see what plays. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        hold();
        this.playWhenReady = playWhenReady;
        changed();
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // windowIndex is ignored; ExoPlayer throws IllegalSeekPositionException for an index
        // outside its timeline.
        basePosition = Math.max(0, Math.min(positionMs, DURATION_MS));
        baseTime = SystemClock.elapsedRealtime();
        if (state == STATE_ENDED && basePosition < DURATION_MS) setState(STATE_READY);
        else schedule();
        // Reported at once, inside seekTo; ExoPlayer reports it after its player thread handles
        // the seek.
        for (EventListener l : listeners) l.onSeekProcessed();
    }

    @Override
    public void stop() {
        handler.removeCallbacks(ready);
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        hold();
        state = STATE_IDLE;
        listeners.clear();
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        // Fixed even before prepare; ExoPlayer gives C.TIME_UNSET while its timeline is empty.
        return DURATION_MS;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing()) return basePosition;
        return Math.min(DURATION_MS, basePosition + SystemClock.elapsedRealtime() - baseTime);
    }

    private boolean playing() {
        return state == STATE_READY && playWhenReady;
    }

    private void setState(int state) {
        hold();
        this.state = state;
        changed();
    }

    /** Fixes the running position before playing or the state changes. */
    private void hold() {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.elapsedRealtime();
    }

    private void changed() {
        schedule();
        boolean when = playWhenReady;
        int now = state;
        for (EventListener l : listeners) l.onPlayerStateChanged(when, now);
    }

    /** Posts the move to ENDED for the time left, while playing. */
    private void schedule() {
        handler.removeCallbacks(end);
        if (playing()) handler.postDelayed(end, DURATION_MS - basePosition);
    }
}
