// Stand-in for the ad SDK's app opener: no app is installed and nothing opens (outcome 0).
package app.download.util;

import android.content.Context;

import app.api.download.model.DownloadModel;
import app.download.OpenAppException;

public class AppOpenUtils {
    public static boolean isInstalled(DownloadModel model) {
        return false;
    }

    public static void openInstalledApp(Context context, DownloadModel model) {
        throw new OpenAppException(0);
    }

    public static void openMarket(Context context, String url) {
        throw new OpenAppException(0);
    }

    public static void openByUrl(Context context, String url, DownloadModel model) {
        throw new OpenAppException(0);
    }

    public static void openDeepLink(Context context, String url, String packageName) {
        throw new OpenAppException(0);
    }
}
