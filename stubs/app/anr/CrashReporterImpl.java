// Stand-in for the ad SDK's crash report sink: reporting a crash does nothing here.
package app.anr;

import org.json.JSONObject;

public class CrashReporterImpl implements ActivityRecorder.ActivityListener {
    public static CrashReporterImpl instance = new CrashReporterImpl();
    public CrashReporter crashReporter;

    public static CrashReporterImpl getInstance() {
        return instance;
    }

    public void report(JSONObject json) {
    }
}
