// Stand-in for the ad SDK's utilities: app version and key hash.
package lib.ads.sdk.app.util;

public class SdkUtils {
    public static String getAppVersion() {
        return "1.0.0";
    }

    public static int hash(String key) {
        return key == null ? 0 : key.hashCode();
    }
}
