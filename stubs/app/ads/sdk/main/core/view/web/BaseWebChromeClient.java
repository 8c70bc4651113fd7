// Stand-in for Pangle's landing page chrome client.
package app.ads.sdk.main.core.view.web;

import android.webkit.WebChromeClient;

import app.ads.sdk.main.core.AdBridge;
import app.ads.sdk.main.track.WebTracker;

public class BaseWebChromeClient extends WebChromeClient {
    public BaseWebChromeClient(AdBridge bridge, WebTracker tracker) {
    }
}
