// Stand-in for the ad SDK's video cache listeners: there is no video cache.
package app.core.cache;

public class DeviceIdProvider {
    public static final DeviceIdProvider instance = new DeviceIdProvider();

    public static DeviceIdProvider getInstance() {
        return instance;
    }

    public void addListener(Object holder, String url) {
    }

    public void removeListener(Object holder, String url) {
    }
}
