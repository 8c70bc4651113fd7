/*
 * Background job that sends cached crash reports and then native ones. A throwable from the first
 * call skips the second and is swallowed.
 */
package app.anr;

public class CrashSendTask implements Runnable {
    public final CrashReporter crashReporter;

    public CrashSendTask(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    public void run() {
        try {
            CrashReporter.sendCachedReports(crashReporter);
            CrashReporter.sendNativeReports(crashReporter);
        } catch (Throwable th) {
        }
    }
}
