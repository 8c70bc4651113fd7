// Stand-in for the ad SDK's ANR detector (reads and uploads the trace): it keeps the handler that
// the watchdog signals through; handling an ANR does nothing here.
package app.anr;

import android.content.Context;
import android.os.Looper;

public class AnrDetector {
    public AnrHandler anrHandler = new AnrHandler(this, Looper.getMainLooper());

    public AnrDetector(Context context) {
    }

    public void handleAnr(int code, String path) {
    }
}
