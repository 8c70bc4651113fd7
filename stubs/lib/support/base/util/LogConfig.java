// Stand-in for the ad SDK's log switches: reporting on; a version is valid when it is set.
package lib.support.base.util;

import android.content.Context;
import android.text.TextUtils;

public class LogConfig {
    public static boolean isEnabled(Context context) {
        return true;
    }

    public static boolean isValidVersion(String version) {
        return !TextUtils.isEmpty(version);
    }
}
