// Stand-in for the ad SDK's native security library (not loadable here): no base info, no virtual
// app, no Frida.
package com.ss.sys.ces;

public class NativeSecurity {
    public static String getBaseInfo() {
        return "{}";
    }

    public static int checkVirtualApp(String filesDir, String packageName) {
        return 0;
    }

    public static boolean isFridaDetected() {
        return false;
    }
}
