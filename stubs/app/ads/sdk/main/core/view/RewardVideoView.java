// Stand-in for Pangle's reward video view callback type.
package app.ads.sdk.main.core.view;

public class RewardVideoView {
    public interface Listener {
    }
}
