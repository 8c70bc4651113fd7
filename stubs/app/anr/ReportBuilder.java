// Stand-in for the ad SDK's crash report builder and uploader: builds the report from the stack
// trace; there is no crash server, so sending fails.
package app.anr;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportBuilder {
    public static JSONObject build(Context context, Throwable e) throws JSONException {
        return new JSONObject().put("data", Log.getStackTraceString(e));
    }

    public static boolean send(String json, Map<String, Object> header) {
        return false;
    }
}
