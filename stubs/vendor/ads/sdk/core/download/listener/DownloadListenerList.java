// Stand-in for the ad SDK's download listener list: weak references; idle needs no work here.
package vendor.ads.sdk.core.download.listener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vendor.ads.sdk.core.DownloadListener;

public class DownloadListenerList {
    public final List<WeakReference<DownloadListener>> listeners = new ArrayList<>();

    public void onIdle() {
    }
}
