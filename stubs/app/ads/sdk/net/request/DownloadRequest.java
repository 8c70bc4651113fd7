// Stand-in for the ad SDK's file download request.
package app.ads.sdk.net.request;

import java.io.File;

public class DownloadRequest {
    public final String path;
    public final String url;
    public final ResultFuture<File> future;

    public DownloadRequest(String path, String url, ResultFuture<File> future) {
        this.path = path;
        this.url = url;
        this.future = future;
    }
}
