// Stand-in for Pangle's video feed ad.
package vendor.ads.open.sdk.core;

import vendor.ads.open.sdk.FeedAd;
import vendor.ads.open.sdk.core.nativead.NativeAdImpl;

public class VideoAdImpl extends NativeAdImpl {
    public FeedAd.VideoListener videoListener;
}
