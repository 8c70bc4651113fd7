// Stand-in for the ad SDK's download events: link modes 1 and 2 are deep links; events go nowhere.
package base.event;

import org.json.JSONObject;

public class DownloadEventUtils {
    public static boolean isDeepLinkMode(int linkMode) {
        return linkMode == 1 || linkMode == 2;
    }

    public static void sendEvent(String tag, String label, boolean reportFlag, long id, String logExtra,
                                 long extraValue, JSONObject reportExtra, int type) {
    }
}
