// Stand-in for Pangle's native ad.
package vendor.ads.open.sdk;

import android.view.View;

public interface NativeAd {
    interface InteractionListener {
        void onAdClicked(View view, NativeAd ad);

        void onAdCreativeClick(View view, NativeAd ad);

        void onAdShow(NativeAd ad);
    }
}
