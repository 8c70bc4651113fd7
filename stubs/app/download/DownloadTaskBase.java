// Stand-in for the ad SDK's download task type.
package app.download;

public interface DownloadTaskBase {
}
