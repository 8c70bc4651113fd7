// Stand-in for the ad SDK's sleep helper: sleeps, keeping an interrupt for the caller's loop.
package app.download;

public class DownloadEventReporter {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
