// Stand-in for the ad SDK's ad material: template record, placement, app and video parts.
package app.model;

public class DownloadInfo {
    public RecordItem recordItem;
    public String placementId;
    public AppInfo appInfo;
    public Video video;
    public String ext;

    public static class RecordItem {
        public String id;
        public String pkgName;
        public String url;
        public String md5;
    }

    public static class Video {
        public String coverUrl;
        public String videoUrl;
    }
}
