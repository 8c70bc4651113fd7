// Stand-in for the ad SDK's crash reporter (uploads cached and native crash files): the state its
// tasks read; sending cached or native reports does nothing here.
package app.anr;

import android.content.SharedPreferences;

public class CrashReporter {
    public static final Object LOCK = new Object();
    public boolean headerSaved;
    public Object headerProvider;
    public SharedPreferences preferences;

    public static Object getHeaderProvider(CrashReporter reporter) {
        return reporter.headerProvider;
    }

    public static void sendCachedReports(CrashReporter reporter) {
    }

    public static void sendNativeReports(CrashReporter reporter) {
    }
}
