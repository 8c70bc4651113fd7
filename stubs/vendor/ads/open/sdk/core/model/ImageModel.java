// Stand-in for Pangle's image model.
package vendor.ads.open.sdk.core.model;

import vendor.ads.open.sdk.DisplayInfo;

public class ImageModel {
    public String url;

    public static DisplayInfo toDisplayInfo(ImageModel model) {
        DisplayInfo info = new DisplayInfo();
        info.url = model.url;
        return info;
    }
}
