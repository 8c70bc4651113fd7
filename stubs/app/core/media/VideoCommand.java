// Stand-in for the ad SDK's video command type.
package app.core.media;

public class VideoCommand {
    public enum VideoAction {
    }
}
