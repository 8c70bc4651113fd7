// Stand-in for Pangle's landing page tracker type.
package app.ads.sdk.main.track;

public interface WebTracker {
}
