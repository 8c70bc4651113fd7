// Stand-in for Pangle's video landing page activity (its one-letter accessors carry the names the
// code calls): progress bar, download button, web view, title bar, video box and saved sizes.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.main.download.api.DownloadHandler;
import app.model.DownloadInfo;
import app.video.activity.listener.SetTitleRunnable;
import app.video.controller.NativeVideoHolder;

public class TTVideoLandingPageActivity extends Activity {
    public final Map<String, DownloadHandler> handlers = new HashMap<>();
    public DownloadInfo ad = new DownloadInfo();
    public String idleText = "立即下载";
    public ProgressBar progressBar;
    public TextView button;
    public WebView webView;
    public NativeVideoHolder videoView;
    public View titleBar;
    public View videoBox;
    public int left, top, width, height, networkType;
    public String url;
    public boolean fullscreen, videoDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        progressBar = new ProgressBar(this);
        button = new TextView(this);
        webView = new WebView(this);
        titleBar = new View(this);
        videoBox = new View(this);
        root.addView(videoBox, new FrameLayout.LayoutParams(640, 360));
        setContentView(root);
    }

    public static ProgressBar a(TTVideoLandingPageActivity act) { return act.progressBar; }
    public static void a(TTVideoLandingPageActivity act, String text) { act.runOnUiThread(new SetTitleRunnable(act, text)); }
    public static void a(TTVideoLandingPageActivity act, boolean fullscreen) { act.fullscreen = fullscreen; }
    public static void a(TTVideoLandingPageActivity act, int left) { act.left = left; }
    public static Map<String, DownloadHandler> b(TTVideoLandingPageActivity act) { return act.handlers; }
    public static void b(TTVideoLandingPageActivity act, int top) { act.top = top; }
    public static DownloadInfo c(TTVideoLandingPageActivity act) { return act.ad; }
    public static void c(TTVideoLandingPageActivity act, int width) { act.width = width; }
    public static String d(TTVideoLandingPageActivity act) { return act.idleText; }
    public static void d(TTVideoLandingPageActivity act, int height) { act.height = height; }
    public static TextView e(TTVideoLandingPageActivity act) { return act.button; }
    public static void e(TTVideoLandingPageActivity act, int type) { act.networkType = type; }
    public static WebView f(TTVideoLandingPageActivity act) { return act.webView; }
    public static long g(TTVideoLandingPageActivity act) { return 0; }
    public static int h(TTVideoLandingPageActivity act) { return 0; }
    public static NativeVideoHolder i(TTVideoLandingPageActivity act) { return act.videoView; }
    public static View j(TTVideoLandingPageActivity act) { return act.titleBar; }
    public static View k(TTVideoLandingPageActivity act) { return act.videoBox; }
    public static int l(TTVideoLandingPageActivity act) { return act.width; }
    public static int m(TTVideoLandingPageActivity act) { return act.height; }
    public static int n(TTVideoLandingPageActivity act) { return act.left; }
    public static int o(TTVideoLandingPageActivity act) { return act.top; }
    public static int p(TTVideoLandingPageActivity act) { return act.networkType; }
    public static String q(TTVideoLandingPageActivity act) { return act.url; }
    public static boolean r(TTVideoLandingPageActivity act) { return act.videoDone; }
}
