// Stand-in for the ad SDK's network request.
package lib.ads.sdk.net.base;

public class Request<T> {
    public boolean shouldCache = true;
}
