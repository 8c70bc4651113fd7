// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// marker type passed to Player.EventListener.onTracksChanged.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
