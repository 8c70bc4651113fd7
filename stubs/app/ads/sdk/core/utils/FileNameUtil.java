// Stand-in for the ad SDK's cache file naming: the URL's last path segment.
package app.ads.sdk.core.utils;

public class FileNameUtil {
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
