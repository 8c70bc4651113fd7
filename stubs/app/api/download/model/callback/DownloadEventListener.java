// Stand-in for the ad SDK's DownloadEventListener type.
package app.api.download.model.callback;

public interface DownloadEventListener {
}
