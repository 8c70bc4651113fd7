// Stand-in for the ad SDK's entry: the request-limit settings (10 requests a second).
package sdk.core.ad.base.app;

import sdk.core.ad.base.app.applist.LimitConfig;

public class AdSdk {
    public static LimitConfig createLimitConfig() {
        LimitConfig config = new LimitConfig();
        config.maxRequests = 10;
        config.windowMillis = 1000;
        return config;
    }
}
