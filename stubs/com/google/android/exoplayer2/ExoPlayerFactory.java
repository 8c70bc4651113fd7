// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// makes players.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        // Ignores context; ExoPlayer builds renderers from it.
        return new SimpleExoPlayer();
    }
}
