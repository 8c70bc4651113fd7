/*
 * Subclass of AdClickHandler that hands the context, download info, url and key unchanged to the
 * parent constructor and keeps the activity in a field; all click behaviour comes from
 * AdClickHandler.
 */
package app.video.activity.listener;

import android.content.Context;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import app.ads.sdk.main.core.click.AdClickHandler;
import app.model.DownloadInfo;

public class BaseVideoWebClient extends AdClickHandler {
    private final TTBaseVideoActivity activity;

    public BaseVideoWebClient(TTBaseVideoActivity activity, Context context, DownloadInfo info, String url, int key) {
        super(context, info, url, key);
        this.activity = activity;
    }
}
