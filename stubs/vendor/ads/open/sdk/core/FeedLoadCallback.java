// Stand-in for Pangle's feed load callback: passes the answer to the listener.
package vendor.ads.open.sdk.core;

import vendor.ads.open.sdk.AdLoader;

public class FeedLoadCallback implements AdRepository.LoadCallback {
    public final AdLoader.FeedListener listener;

    public FeedLoadCallback(AdLoaderImpl loader, AdLoader.FeedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }
}
