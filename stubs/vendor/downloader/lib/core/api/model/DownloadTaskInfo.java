// Stand-in for the ad SDK's download engine task state.
package vendor.downloader.lib.core.api.model;

public class DownloadTaskInfo {
    public long id;
    public long downloaded;
    public long total;
    public String path;
}
