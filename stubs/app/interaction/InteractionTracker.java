// Stand-in for the ad SDK's interaction event filter type.
package app.interaction;

import app.model.DownloadInfo;

public class InteractionTracker {
    public interface EventFilter {
        boolean onEvent(int eventId, DownloadInfo info, String button, String tag, Object extras);
    }
}
