/*
 * Accepts only names starting with "ss_native_crash-" and rejects a null name.
 */
package app.anr;

import java.io.File;
import java.io.FilenameFilter;

public final class NativeCrashFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return name != null && name.startsWith("ss_native_crash-");
    }
}
