// Stand-in for the ad SDK's download notifications: there are none to cancel.
package app.download;

public class DownloadNotifier {
    public static final DownloadNotifier instance = new DownloadNotifier();

    public static DownloadNotifier getInstance() {
        return instance;
    }

    public void cancel(int id) {
    }
}
