/*
 * Watches a path for file events. When a file whose name contains "trace" is closed after writing,
 * it passes that name, prefixed with /data/anr/, to the detector as kind 200.
 */
package app.anr;

import android.os.FileObserver;
import android.text.TextUtils;

public class TraceFileObserver extends FileObserver {
    public final AnrDetector anrDetector;

    public TraceFileObserver(AnrDetector anrDetector, String path, int mask) {
        super(path, mask);
        // super(path, mask) runs before this check, so bad arguments are rejected only after
        // FileObserver is built.
        if (anrDetector == null || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("params is not right path is null or ANRManager is null");
        }
        this.anrDetector = anrDetector;
    }

    @Override
    public void onEvent(int event, String path) {
        if (event == FileObserver.CLOSE_WRITE && !TextUtils.isEmpty(path)) {
            if (path.contains("trace") && anrDetector != null) {
                anrDetector.handleAnr(200, "/data/anr/"+path);
            }
        }
    }
}
