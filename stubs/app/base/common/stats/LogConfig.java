// Stand-in for Pangle's event stats: single process, no network known; there is no stats server,
// events go nowhere.
package app.base.common.stats;

import android.content.Context;

import org.json.JSONObject;

public class LogConfig {
    public static void logDetailEvent(Context context, Object ad, String tag, String label, long duration, int percent) {
    }

    public static void logEvent(Context context, Object ad, String tag, String label, JSONObject extra) {
    }

    public static void logClickEvent(Context context, Object ad, String tag, String label) {
    }

    public static boolean isMultiProcess() {
        return false;
    }

    public static int getNetworkType(Context context) {
        return 0;
    }
}
