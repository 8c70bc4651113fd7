// Stand-in for Pangle's logger: writes to logcat.
package app.ads.sdk.main.util;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
