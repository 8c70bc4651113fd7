// Stand-in for the ad SDK's download click settings.
package app.api.download.model;

public class DownloadEventConfig {
    public int clickMode;
    public String clickTag;

    public int getClickMode() {
        return clickMode;
    }

    public String getClickTag() {
        return clickTag;
    }
}
