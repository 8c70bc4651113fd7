/*
 * Adds to the video event callbacks one that receives an ad action and its value.
 */
package app.video.controller;

import app.core.media.VideoCommand;

public interface AdVideoListener extends VideoEventListener {
    void onAdAction(VideoCommand.VideoAction action, String value);
}
