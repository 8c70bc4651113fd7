/*
 * Request callback that reports success or failure for a file path to DelegateResults and, in both
 * cases, then finishes the held activity.
 */
package app.video.activity.listener;

import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;

import app.ads.sdk.main.core.request.DelegateRequestCallback;
import app.ads.sdk.main.util.DelegateResults;

public class DelegateCallback extends DelegateRequestCallback {
    private final TTDelegateActivity activity;
    private final String filePath;

    public DelegateCallback(TTDelegateActivity activity, String filePath) {
        super();
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess() {
        DelegateResults.notifySuccess(filePath);
        activity.finish();
    }

    @Override
    public void onFailure(String reason) {
        // The failure reason is forwarded unchanged, and the result is reported before finish is
        // requested, as in onSuccess.
        DelegateResults.notifyFailure(filePath, reason);
        activity.finish();
    }
}
