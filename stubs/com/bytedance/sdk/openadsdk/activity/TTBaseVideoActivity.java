// Stand-in for Pangle's full-screen video ad activity (its one-letter accessors carry the names the
// code calls): player, context, ad; download callbacks go nowhere.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.content.Context;

import app.video.controller.PlayerControl;

public class TTBaseVideoActivity extends Activity {
    public PlayerControl u;
    public Context b_4 = this;
    public Ad o = new Ad();

    public TTBaseVideoActivity a(int type) {
        return this;
    }

    public void executeAppDownloadCallback(String state, long total, long current, String file, String app) {
    }

    public static void a(TTBaseVideoActivity act, String state, long total, long current, String file, String app) {
    }

    /** Whether the play started from the play bar. */
    public static boolean a(TTBaseVideoActivity act) {
        return false;
    }

    public static class Ad {
        public final Video videoInfo = new Video();
    }

    public static class Video {
        public double duration;
    }
}
