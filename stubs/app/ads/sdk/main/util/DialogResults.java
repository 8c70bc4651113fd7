// Stand-in for Pangle's dialog result relay: nobody waits for results here.
package app.ads.sdk.main.util;

public class DialogResults {
    public static void notifyResult(String key, int result) {
    }
}
