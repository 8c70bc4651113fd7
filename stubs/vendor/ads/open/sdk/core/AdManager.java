// Stand-in for Pangle's ad manager: loaders over the ad repository.
package vendor.ads.open.sdk.core;

import android.app.Activity;

import vendor.ads.open.sdk.AdLoader;

public class AdManager {
    public AdLoader getLoader(Activity activity) {
        return new AdLoaderImpl();
    }

    public void init(Activity activity) {
    }
}
