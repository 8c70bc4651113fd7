// Stand-in for the ad SDK's request-limit settings.
package sdk.core.ad.base.app.applist;

public class LimitConfig {
    public int maxRequests;
    public long windowMillis;
}
