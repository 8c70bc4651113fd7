// Stand-in for Pangle's ad click handler.
package app.ads.sdk.main.core.click;

import android.content.Context;

import app.model.DownloadInfo;

public class AdClickHandler {
    public AdClickHandler(Context context, DownloadInfo info, String tag, int type) {
    }
}
