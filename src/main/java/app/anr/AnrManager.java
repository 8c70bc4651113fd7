/*
 * Lazily creates one process-wide AnrDetector, using double-checked locking on a volatile
 * instance. Only the context from the first successful call is used.
 */
package app.anr;

import android.content.Context;

public class AnrManager {

    public static volatile AnrManager instance;
    public final AnrDetector anrDetector;
    /**
     * A null context throws, so instance stays null and the next call tries again.
     */
    public AnrManager(Context context) {
        if (context != null) {
            anrDetector = new AnrDetector(context);
        } else {
            throw new IllegalArgumentException("context is not be null");
        }

    }

    public static AnrManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnrManager.class) {
                if (instance == null) {
                    instance = new AnrManager(context);
                }
            }
        }
        return instance;
    }

}
