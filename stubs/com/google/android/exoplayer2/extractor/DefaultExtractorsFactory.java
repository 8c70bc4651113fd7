// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served), a renderer that decodes nothing:
// the extractors choice (the stand-in extracts nothing).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
