// Stand-in for the ad SDK's entry: context, report sink, event repository, template refresh period.
package lib.ads.sdk.app.core;

import android.content.Context;

import app.report.queue.ReportQueue;
import app.report.queue.ReportSink;

public class AdSdk {
    public static final AdSdk instance = new AdSdk();
    public static Context context;
    public static Object repository = new AdRepository();
    public static ReportSink reportSink;
    public long refreshIntervalSeconds = 300;

    public static AdSdk getInstance() {
        return instance;
    }

    public static Object getRepository() {
        return repository;
    }

    public static synchronized ReportSink getReportSink() {
        if (reportSink == null) {
            reportSink = new ReportQueue();
        }
        return reportSink;
    }
}
