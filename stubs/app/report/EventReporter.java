// Stand-in for the ad SDK's event reporter: there is no stats server, reports go nowhere.
package app.report;

import android.content.Context;

import app.model.DownloadInfo;

public class EventReporter {
    public static void report(Context context, DownloadInfo info, String tag, String label, Object extra) {
    }

    public static void reportClick(Context context, DownloadInfo info, String tag, String label) {
    }
}
