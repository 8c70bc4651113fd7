// Stand-in for Pangle's download control type.
package vendor.ads.open.sdk;

public interface DownloadControl {
}
