/*
 * Keeps a shared record of activity lifecycle state. Construction registers an ActivityTracker,
 * which writes the current, created, destroyed and last resumed activity names into these public
 * fields.
 */
package app.anr;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecorder {
    public Application application;

    public Context context;
    public ActivityListener listener;


    public String currentActivity;
    public List<String> createdActivities = new ArrayList<>();

    public List<String> destroyedActivities = new ArrayList<>();

    public String lastResumedActivity;

    /**
     * Field initializers run before this body, so lifecycleCallbacks is already non-null when it
     * is registered. The application context must be an Application, or the cast fails.
     */
    public ActivityRecorder(Context context, ActivityListener listener) {
        application = (Application) context.getApplicationContext();
        this.context = context.getApplicationContext();
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    //Activity生命周期监听
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityTracker(this);

    public interface ActivityListener {

    }
}
