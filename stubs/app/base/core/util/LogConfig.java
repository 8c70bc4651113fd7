// Stand-in for the ad SDK's template package settings: the cached manifest, version check
// (a version is valid when it is set) and downloader factory.
package app.base.core.util;

import android.content.Context;
import android.text.TextUtils;

import app.ads.sdk.net.core.Downloader;
import app.model.Manifest;

public class LogConfig {
    public static volatile Manifest cachedManifest;

    public static Manifest getCachedManifest() {
        return cachedManifest;
    }

    public static boolean isVersionValid(String version) {
        return !TextUtils.isEmpty(version);
    }

    public static void updateManifest(Manifest manifest) {
        cachedManifest = manifest;
    }

    public static Downloader createDownloader(Context context, Object config) {
        return new Downloader();
    }
}
