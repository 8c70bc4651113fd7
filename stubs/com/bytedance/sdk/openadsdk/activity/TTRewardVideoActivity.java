// Stand-in for Pangle's reward video activity (its one-letter accessors carry the names the code
// calls): countdown j, skip button e, end card a, mute icon f, flags; callbacks go nowhere.
package com.bytedance.sdk.openadsdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTRewardVideoActivity extends TTBaseVideoActivity {
    public int K;
    public int F;
    public int J = -1;
    public boolean E;
    public TextView j;
    public TextView e;
    public View a;
    public ImageView f;
    public final AtomicBoolean O = new AtomicBoolean();
    public final AtomicBoolean Q = new AtomicBoolean();
    public final AtomicBoolean cardShown = new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j = new TextView(this);
        e = new TextView(this);
        e.setVisibility(View.GONE);
        a = new View(this);
        a.setVisibility(View.GONE);
        f = new ImageView(this);
    }

    public static void a(TTRewardVideoActivity act, String callback) {
    }

    public static void a(TTRewardVideoActivity act, String callback, boolean verified, int amount, String name) {
    }

    public static void a(TTRewardVideoActivity act, int time) {
    }

    public static void b(TTRewardVideoActivity act) {
    }

    public static void d(TTRewardVideoActivity act) {
        act.finish();
    }

    public static void e(TTRewardVideoActivity act) {
    }

    public static AtomicBoolean f(TTRewardVideoActivity act) {
        return act.cardShown;
    }

    public boolean g() {
        return false;
    }

    public void f() {
    }

    public void d() {
    }
}
