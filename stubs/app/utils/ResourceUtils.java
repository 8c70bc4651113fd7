// Stand-in for the ad SDK's resource lookup: the app's drawable of that name, null when there is none.
package app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils {
    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getDrawable(id);
    }
}
