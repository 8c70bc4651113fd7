// Stand-in for the ad SDK's cross-process provider: there is no provider process, nothing is sent.
package lib.ads.sdk.app.multiprocess.provider;

import android.content.ContentResolver;

public class ContentProviderHelper {
    public static void report(String json) {
    }

    public static ContentResolver getResolver() {
        return null;
    }

    public static String getUriPrefix() {
        return "";
    }
}
