// Stand-in for Pangle's resource lookup: the app's drawable of that name, 0 when there is none.
package app.ads.sdk.main.util;

import android.content.Context;

public class ResourceUtils {
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
