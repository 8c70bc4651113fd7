// Stand-in for the ad SDK's download behaviour: link and download modes.
package app.core.model.behavior;

import app.api.download.model.DownloadBehavior;

public class DefaultDownloadBehavior implements DownloadBehavior {
    public int linkMode;
    public int downloadMode;
}
