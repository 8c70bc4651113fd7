// Stand-in for Pangle's delegate result relay: nobody waits for results here.
package app.ads.sdk.main.util;

public class DelegateResults {
    public static void notifySuccess(String key) {
    }

    public static void notifyFailure(String key, String reason) {
    }
}
