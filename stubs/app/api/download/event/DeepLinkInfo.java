// Stand-in for the ad SDK's deep link.
package app.api.download.event;

public class DeepLinkInfo {
    public String openUrl;
    public long id;
    public long extraValue;
    public String logExtra;
}
