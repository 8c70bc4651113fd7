// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// what a player plays.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
