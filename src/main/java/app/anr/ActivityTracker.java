/*
 * Copies activity lifecycle events into an ActivityRecorder: creation, destruction and resume
 * update its fields, and the other callbacks do nothing. On a resume it may also save the crash
 * reporter's header as JSON in preferences, once per reporter and only after the header holds a
 * device_id.
 */
package app.anr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.monitor.HeaderProvider;
import app.util.StringUtil;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityRecorder recorder;

    public ActivityTracker(ActivityRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String activityName = activity.getClass().getName();
        // Entries are class names, so two instances of one activity add two equal entries. A
        // destroy removes only one of them.
        recorder.createdActivities.add(activityName);
        // The time is appended in parentheses, e.g. "MainActivity(12345)". Each newly created
        // activity overwrites the previous value.
        recorder.currentActivity = StringUtil.newBuilder(activityName, "(").append(String.valueOf(System.currentTimeMillis())).append(")").toString();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String activityName = activity.getClass().getName();
        recorder.createdActivities.remove(activityName);
        recorder.destroyedActivities.add(activityName);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String activityName = activity.getClass().getName();
        recorder.lastResumedActivity = StringUtil.newBuilder(activityName, "(").append(String.valueOf(System.currentTimeMillis())).append(")").toString();
        if (recorder.listener != null) {
            // The listener must be a CrashReporterImpl, or this cast throws.
            CrashReporter reporter = ((CrashReporterImpl) recorder.listener).crashReporter;
            if (reporter != null && !reporter.headerSaved) {
                //保存header信息
                ((HeaderProvider) reporter.headerProvider).getHeader();

                // Until the header contains device_id, headerSaved stays false and every resume
                // tries again.
                if (((HeaderProvider) reporter.headerProvider).getHeader().containsKey("device_id")) {
                    Map<String, Object> header = ((HeaderProvider) reporter.headerProvider).getHeader();
                    JSONObject jsonObject = new JSONObject();

                    for (String key : header.keySet()) {

                        try {
                            jsonObject.put(key, header.get(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    reporter.preferences.edit().putString("header", jsonObject.toString()).apply();
                    // apply() writes in the background. The flag stops later resumes from saving
                    // the header again.
                    reporter.headerSaved = true;
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
