// Stand-in for the ad SDK's logger: writes to logcat.
package app.utils;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
