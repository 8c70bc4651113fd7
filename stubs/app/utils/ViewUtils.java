// Stand-in for the ad SDK's view helper.
package app.utils;

import android.view.View;

public class ViewUtils {
    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    public static void show(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
