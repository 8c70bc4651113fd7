// Stand-in for Pangle's dislike dialog: it shows nothing.
package vendor.ads.open.sdk.dislike;

import android.content.Context;

import vendor.ads.open.sdk.AdDislike;
import vendor.ads.open.sdk.core.model.MaterialMeta;

public class AdDislikeImpl implements AdDislike {
    public AdDislikeImpl(Context context, MaterialMeta meta) {
    }

    @Override
    public void setDislikeCallback(DislikeCallback callback) {
    }

    /**
     * Shows nothing here, where the library opens the dislike dialog.
     */
    @Override
    public void show() {
    }
}
