// Stand-in for Pangle's dislike reason.
package vendor.ads.open.sdk;

public class DislikeOption {
    public String name;

    public String getName() {
        return name;
    }
}
