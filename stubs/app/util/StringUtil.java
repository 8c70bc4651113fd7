// Stand-in for the ad SDK's string helper: a builder started with two parts.
package app.util;

public class StringUtil {
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
