// Stand-in for the ad SDK's logger: writes to logcat.
package vendor.ads.sdk.core.utils;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
