// Stand-in for the ad SDK's request future: the result the queue set, if any.
package lib.ads.sdk.net.request;

import lib.ads.sdk.net.base.DownloadResult;

public class ResultFuture<T> {
    public DownloadResult<T> result;

    public DownloadResult<T> get() {
        return result;
    }
}
