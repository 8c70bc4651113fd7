// Stand-in for the ad SDK's default crash filter: every crash is reported.
package app.monitor;

import app.anr.CrashHandler;

public class DefaultCrashListener implements CrashHandler.CrashListener {
    public boolean shouldReport(Throwable e) {
        return true;
    }
}
