// Stand-in for the ad SDK's bundled argument checks: Glide's preconditions.
package vendor.image.loader.util;

import com.bumptech.glide.util.Preconditions;

public class Checks {
    public static void checkNotNull(Object value, String message) {
        Preconditions.checkNotNull(value, message);
    }

    public static void checkArgument(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }
}
