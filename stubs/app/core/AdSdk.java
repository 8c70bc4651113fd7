// Stand-in for the ad SDK's video settings: no video caching.
package app.core;

import android.content.Context;

public class AdSdk {
    public static Context appContext;
    public static final Settings settings = new Settings();

    public static Settings getSettings() {
        return settings;
    }

    public static class Settings {
        public boolean isCacheEnabled(String slotId) {
            return false;
        }
    }
}
