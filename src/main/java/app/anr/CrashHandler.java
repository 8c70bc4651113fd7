/*
 * Installs itself as the default uncaught exception handler. On a crash it builds a JSON report
 * with ReportBuilder and gives it to CrashReporterImpl, then passes the exception to the handler
 * it replaced.
 */
package app.anr;

import android.content.Context;

import org.json.JSONObject;

import app.monitor.DefaultCrashListener;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Context context;
    public static CrashListener listener;
    public Thread.UncaughtExceptionHandler defaultHandler = null;

    public CrashHandler(Context context) {
        this.context = context.getApplicationContext();
        // The previous handler is captured before it is replaced, so crashes still reach it
        // afterwards. Forwarding is skipped when that handler is this object, which would recurse.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            if (listener == null) {
                JSONObject json = ReportBuilder.build(context, e);
                CrashReporterImpl.getInstance().report(json);
            } else {
                // When a listener is set, it must be a DefaultCrashListener, and its shouldReport
                // decides. With no listener, every crash is reported.
                if (((DefaultCrashListener) listener).shouldReport(e)) {
                    JSONObject json = ReportBuilder.build(context, e);
                    CrashReporterImpl.getInstance().report(json);
                }
            }
        } catch (Throwable ee) {
            if (defaultHandler != null && defaultHandler != this) {
                defaultHandler.uncaughtException(t, e);
            }
            return;
        }
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public interface CrashListener {
    }
}
