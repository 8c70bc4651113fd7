// Stand-in for the ad SDK's download future: the result the downloader set, if any.
package app.ads.sdk.net.request;

import app.ads.sdk.net.core.DownloadResult;

public class ResultFuture<T> {
    public DownloadResult<T> result;

    public DownloadResult<T> get() {
        return result;
    }
}
