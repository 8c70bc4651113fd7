/*
 * Runs ANR signals on the given looper and passes them to the detector. Message 100 carries no
 * path, and message 200 carries the trace file path in obj.
 */
package app.anr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AnrHandler extends Handler {
    public final AnrDetector anrDetector;

    public AnrHandler(AnrDetector anrDetector, Looper looper) {
        super(looper);
        this.anrDetector = anrDetector;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                anrDetector.handleAnr(100, null);
                break;
            case 200:
                String path = (String) msg.obj;
                anrDetector.handleAnr(200, path);
                break;
        }
        super.handleMessage(msg);
    }

}
