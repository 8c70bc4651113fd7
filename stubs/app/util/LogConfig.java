// Stand-in for the ad SDK's network-type helper: no network known (0).
package app.util;

import android.content.Context;

public class LogConfig {
    public static int getNetworkType(Context context) {
        return 0;
    }
}
