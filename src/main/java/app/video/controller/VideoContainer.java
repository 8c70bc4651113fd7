/*
 * Container type passed to callbacks, with display Option flags.
 */
package app.video.controller;

public interface VideoContainer {

    public static enum Option {
        hideCloseBtn,
        alwayShowBackBtn,
        alwayShowMediaView,
        fixedSize, hideBackBtn, hideTopMoreBtn
    }
}
