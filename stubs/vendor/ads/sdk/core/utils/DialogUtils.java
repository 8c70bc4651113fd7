// Stand-in for the ad SDK's prompt callback.
package vendor.ads.sdk.core.utils;

public class DialogUtils {
    public interface PromptCallback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }
}
