// Stand-in for the ad SDK's request result.
package lib.ads.sdk.net.base;

public class DownloadResult<T> {
    public T data;

    public boolean isSuccess() {
        return data != null;
    }
}
