// Stand-in for the ad SDK's download event settings.
package app.download;

public class DownloadMiscConfig {
}
