// Stand-in for the ad SDK's download engine handler type.
package app.engine.appdownload.handler;

public interface DownloadHandler {
}
