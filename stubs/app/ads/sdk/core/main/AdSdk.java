// Stand-in for the ad SDK's entry: context and template package provider.
package app.ads.sdk.core.main;

import android.content.Context;

public class AdSdk {
    public static Context context;
    public static Object packageProvider = new PackageProvider();

    public static Object getPackageProvider() {
        return packageProvider;
    }
}
