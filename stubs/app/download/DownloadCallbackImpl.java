// Stand-in for the ad SDK's download engine callback.
package app.download;

public class DownloadCallbackImpl {
}
