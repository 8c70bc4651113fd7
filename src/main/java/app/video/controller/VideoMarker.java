package app.video.controller;

/**
 * Tag handed to setTag; it hears when the video enters or leaves full screen.
 */
public interface VideoMarker {
    void onFullscreenChange(boolean fullscreen);
}
