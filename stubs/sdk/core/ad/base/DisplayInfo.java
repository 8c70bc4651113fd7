// Stand-in for the ad SDK's image descriptor.
package sdk.core.ad.base;

public class DisplayInfo {
    public final int height;
    public final int width;
    public final String url;

    public DisplayInfo(int height, int width, String url) {
        this.height = height;
        this.width = width;
        this.url = url;
    }
}
