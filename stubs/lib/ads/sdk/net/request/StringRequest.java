// Stand-in for the ad SDK's text request.
package lib.ads.sdk.net.request;

import lib.ads.sdk.net.base.Request;

public class StringRequest extends Request<String> {
    public final String url;
    public final ResultFuture<String> future;

    public StringRequest(int method, String url, ResultFuture<String> future) {
        this.url = url;
        this.future = future;
    }
}
