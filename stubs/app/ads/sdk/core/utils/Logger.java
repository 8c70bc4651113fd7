// Stand-in for the ad SDK's logger: writes to logcat.
package app.ads.sdk.core.utils;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
