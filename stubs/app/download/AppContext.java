// Stand-in for the ad SDK's download context: application context, download folder and the
// listener that takes download clicks (none set: clicks go nowhere).
package app.download;

import android.content.Context;

import app.api.download.config.DownloadActionListener;

public class AppContext {
    public static Context context;
    public static DownloadActionListener actionListener;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static String getDownloadPath() {
        return context.getFilesDir().getPath();
    }

    public static DownloadActionListener getActionListener() {
        return actionListener;
    }
}
