/*
 * Sends one crash report with the headers from the reporter's HeaderProvider. Only when the send
 * succeeds does it delete the file the report came from.
 */
package app.anr;

import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

import app.monitor.HeaderProvider;

public class CrashReportTask implements Runnable {
    public final CrashReporter crashReporter;
    public final JSONObject report;
    public final String filePath;

    public CrashReportTask(CrashReporter crashReporter, JSONObject report, String filePath) {
        this.crashReporter = crashReporter;
        this.report = report;
        this.filePath = filePath;
    }

    public void run() {
        String str = this.report.toString();
        HeaderProvider header = (HeaderProvider) CrashReporter.getHeaderProvider(crashReporter);
        if (ReportBuilder.send(str, header.getHeader())) {
            // Deletion holds CrashReporter.LOCK. An empty path means there is no file to delete,
            // and a failed send leaves the file in place.
            synchronized (CrashReporter.LOCK) {
                if (!TextUtils.isEmpty(this.filePath)) {
                    File file = new File(this.filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }
}
