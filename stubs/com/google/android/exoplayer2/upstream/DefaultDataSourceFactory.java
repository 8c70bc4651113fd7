// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// the default data-source factory (the stand-in reads nothing).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
