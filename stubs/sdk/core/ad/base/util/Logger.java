// Stand-in for the ad SDK's logger: writes to logcat.
package sdk.core.ad.base.util;

import android.util.Log;

public class Logger {
    public static void error(String msg) {
        Log.e("AdSdk", msg);
    }
}
