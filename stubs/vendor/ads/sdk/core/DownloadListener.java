// Stand-in for the ad SDK's download listener.
package vendor.ads.sdk.core;

public interface DownloadListener {
    void onDownloadPaused(long downloaded, long total, String path, String packageName);

    void onDownloadActive(long downloaded, long total, String path, String packageName);

    void onDownloadFailed(long downloaded, long total, String path, String packageName);

    void onDownloadFinished(long downloaded, String path, String packageName);

    void onInstalled(String path, String packageName);
}
