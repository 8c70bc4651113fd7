// Stand-in for Pangle's ad loader listeners.
package vendor.ads.open.sdk;

import java.util.List;

public interface AdLoader {
    interface FeedListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<FeedAd> ads);
    }

    interface NativeListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<NativeAd> ads);
    }
}
