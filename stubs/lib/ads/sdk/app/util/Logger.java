// Stand-in for the ad SDK's logger: writes to logcat.
package lib.ads.sdk.app.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
