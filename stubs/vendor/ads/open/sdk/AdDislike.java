// Stand-in for Pangle's dislike dialog.
package vendor.ads.open.sdk;

public interface AdDislike {
    void setDislikeCallback(DislikeCallback callback);

    void show();

    interface DislikeCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
