// Stand-in for the ad SDK's DownloadStatusListener type.
package app.api.download.model;

public interface DownloadStatusListener {
}
