// Stand-in for the ad SDK's entry: its application context.
package app;

import android.content.Context;

public class AdSdk {
    public static Context appContext;
}
