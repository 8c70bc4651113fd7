// Stand-in for Pangle's delegate request callback.
package app.ads.sdk.main.core.request;

public abstract class DelegateRequestCallback {
    public abstract void onSuccess();

    public abstract void onFailure(String reason);
}
