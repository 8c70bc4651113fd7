/*
 * Holds a URL with a height and width, and turns them into a DisplayInfo only when the URL is
 * non-empty and both sizes are positive.
 */
package app.model;

import android.text.TextUtils;

import sdk.core.ad.base.DisplayInfo;

public class SourceConfig {

    public int height;
    public int width;
    public String url;

    public boolean isValid() {
        return !TextUtils.isEmpty(url) && width > 0 && height > 0;
    }

    /**
     * Returns null for a null or invalid config; note that DisplayInfo takes height before width.
     */
    public static DisplayInfo toDisplayInfo(SourceConfig config) {
        if (config == null || !config.isValid()) {
            return null;
        }
        return new DisplayInfo(config.height, config.width, config.url);
    }
}
