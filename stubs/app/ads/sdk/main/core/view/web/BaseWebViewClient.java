// Stand-in for Pangle's landing page web client.
package app.ads.sdk.main.core.view.web;

import android.content.Context;
import android.webkit.WebViewClient;

import app.ads.sdk.main.core.AdBridge;
import app.ads.sdk.main.track.WebTracker;

public class BaseWebViewClient extends WebViewClient {
    public BaseWebViewClient(Context context, AdBridge bridge, String url, WebTracker tracker) {
    }
}
