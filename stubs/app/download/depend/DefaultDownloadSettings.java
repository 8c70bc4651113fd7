// Stand-in for the ad SDK's download engine settings.
package app.download.depend;

public class DefaultDownloadSettings {
}
