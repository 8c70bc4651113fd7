// Stand-in for the ad SDK's DownloadBehavior type.
package app.api.download.model;

public interface DownloadBehavior {
}
