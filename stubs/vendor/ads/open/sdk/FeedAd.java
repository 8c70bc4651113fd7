// Stand-in for Pangle's feed ad.
package vendor.ads.open.sdk;

import android.view.View;

public interface FeedAd extends NativeAd {
    View getVideoView();

    interface VideoListener {
        void onVideoLoad(FeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(FeedAd ad);

        void onVideoAdPaused(FeedAd ad);

        void onVideoAdContinuePlay(FeedAd ad);
    }
}
