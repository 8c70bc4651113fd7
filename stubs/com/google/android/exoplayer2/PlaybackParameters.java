// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// marker type passed to Player.EventListener.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
