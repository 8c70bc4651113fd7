// Stand-in for the ad SDK's download status callback type.
package vendor.ads.sdk.core.download.listener;

public interface DownloadStatusCallback {
}
