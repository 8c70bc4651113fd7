// Stand-in for Pangle's ad repository (an ad network): it loads no ad and answers "no ad".
package vendor.ads.open.sdk.core;

import vendor.ads.open.sdk.AdRequest;

public class AdRepositoryImpl implements AdRepository {
    public void loadAd(AdRequest request, Object extra, int type, LoadCallback callback) {
        callback.onError(20001, "no ad");
    }
}
