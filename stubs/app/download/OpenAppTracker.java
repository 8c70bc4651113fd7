// Stand-in for the ad SDK's open tracking: nothing is tracked.
package app.download;

import app.api.download.event.DeepLinkInfo;

public class OpenAppTracker {
    public static final OpenAppTracker instance = new OpenAppTracker();

    public static OpenAppTracker getInstance() {
        return instance;
    }

    public void trackOpen(long id, long extraValue, String logExtra, String name, String packageName) {
    }

    public void savePending(String packageName, DeepLinkInfo info) {
    }
}
