// Stand-in for the ad SDK's request queue: there is no template server, requests get no answer.
package lib.ads.sdk.net.base;

public class Downloader {
    public void add(Request<?> request) {
    }
}
