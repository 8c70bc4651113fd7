// Stand-in for Pangle's core with its download resource.
package vendor.ads.open.sdk.core;

public class AdCore {
    public Object resource;
}
