// Stand-in for Pangle's ad image.
package vendor.ads.open.sdk;

import android.text.TextUtils;

public class DisplayInfo {
    public String url;

    public boolean isValid() {
        return !TextUtils.isEmpty(url);
    }
}
