// Stand-in for Pangle's native ad download controller: there is no download engine.
package vendor.ads.open.sdk.core.nativead;

import vendor.ads.open.sdk.DownloadControl;

public class DownloadController implements DownloadControl {
    public final Handler handler = new Handler();

    public DownloadController(NativeAdImpl ad, Object resource) {
    }

    public static class Handler {
        public void stopDownload() {
        }

        public void removeDownloadTask() {
        }
    }
}
