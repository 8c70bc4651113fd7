// Stand-in for Pangle's native load callback: passes the answer to the listener.
package vendor.ads.open.sdk.core;

import vendor.ads.open.sdk.AdLoader;
import vendor.ads.open.sdk.AdRequest;

public class NativeLoadCallback implements AdRepository.LoadCallback {
    public final AdLoader.NativeListener listener;

    public NativeLoadCallback(AdLoaderImpl loader, AdLoader.NativeListener listener, AdRequest request) {
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }
}
