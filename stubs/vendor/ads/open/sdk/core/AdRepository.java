// Stand-in for Pangle's ad repository type and its load callback.
package vendor.ads.open.sdk.core;

public interface AdRepository {
    interface LoadCallback {
        void onError(int code, String message);
    }
}
