// Stand-in for the ad SDK's download config type.
package app.core.model;

public class DownloadConfig {
}
