// Stand-in for Pangle's view helper.
package app.ads.sdk.main.util;

import android.view.View;

public class ViewUtils {
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
