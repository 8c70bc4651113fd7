// Stand-in for the ad SDK's template resource descriptor.
package app.applist;

public class ResourceSpec {
    public String pkgName;
    public String md5;
    public String url;
}
