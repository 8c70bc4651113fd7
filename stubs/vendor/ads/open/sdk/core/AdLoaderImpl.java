// Stand-in for Pangle's ad loader: any request passes.
package vendor.ads.open.sdk.core;

import vendor.ads.open.sdk.AdLoader;
import vendor.ads.open.sdk.AdRequest;

public class AdLoaderImpl implements AdLoader {
    public final AdRepository repository = new AdRepositoryImpl();

    public void validateRequest(AdRequest request) {
    }
}
