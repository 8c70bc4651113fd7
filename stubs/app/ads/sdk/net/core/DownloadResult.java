// Stand-in for the ad SDK's download result.
package app.ads.sdk.net.core;

public class DownloadResult<T> {
    public T data;

    public boolean isSuccess() {
        return data != null;
    }
}
