// Stand-in for the ad SDK's slot id lookup: no slot (0).
package app.utils;

public class SdkUtils {
    public static int getSlotId(String ext) {
        return 0;
    }
}
