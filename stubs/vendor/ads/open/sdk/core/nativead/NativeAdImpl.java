// Stand-in for Pangle's native ad: its material; registering views does nothing here.
package vendor.ads.open.sdk.core.nativead;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import vendor.ads.open.sdk.AdDislike;
import vendor.ads.open.sdk.DisplayInfo;
import vendor.ads.open.sdk.DownloadControl;
import vendor.ads.open.sdk.DownloadListener;
import vendor.ads.open.sdk.FeedAd;
import vendor.ads.open.sdk.core.AdCore;
import vendor.ads.open.sdk.core.model.MaterialMeta;

public class NativeAdImpl implements FeedAd {
    public MaterialMeta info = new MaterialMeta();
    public AdDislike dislike;
    public DownloadControl control;
    public Context context;
    public AdCore sdk;
    public String title;
    public String description;
    public int adType;
    public final List<DisplayInfo> images = new ArrayList<>();

    /**
     * Ignored here, so the listener never hears a click or show, unlike the library.
     */
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView,
                             InteractionListener listener) {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getAdType() {
        return adType;
    }

    public List<DisplayInfo> getImages() {
        return images;
    }

    public void setActivity(Activity activity) {
        context = activity;
    }

    public void setDownloadListener(DownloadListener listener) {
    }

    /**
     * Null here, where the library returns the video ad's player view.
     */
    @Override
    public View getVideoView() {
        return null;
    }
}
