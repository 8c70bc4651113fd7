// Stand-in for the ad SDK's event upload: there is no ad server, so sending fails.
package lib.ads.sdk.app.core;

import org.json.JSONObject;

public class AdRepository {
    public boolean send(JSONObject json, int batchSize) {
        return false;
    }
}
