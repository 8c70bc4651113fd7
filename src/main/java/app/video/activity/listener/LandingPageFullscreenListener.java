/*
 * Switches a view between full screen and its normal placement when the fullscreen flag changes.
 * Entering hides the views from f and j, passes the current left and top margins, width and height
 * out through a, b, c and d, then makes the view from k fill its parent. Leaving shows those two
 * views again and sets size and margins from l, m, n and o. An exit with no earlier enter applies
 * whatever those four getters return.
 */
package app.video.activity.listener;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;

import app.video.controller.VideoMarker;
import app.ads.sdk.main.util.ViewUtils;

/**
 * 动态落地页视频全屏切换监听器
 */
public class LandingPageFullscreenListener implements VideoMarker {
    private final TTVideoLandingPageActivity activity;

    public LandingPageFullscreenListener(TTVideoLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenChange(boolean fullscreen) {
        // a gets the flag before the finishing check, so that call is made even while the activity
        // closes.
        TTVideoLandingPageActivity.a(activity, fullscreen);
        if (activity.isFinishing()) {
            return;
        }
        if (fullscreen) {
            ViewUtils.setVisibility(TTVideoLandingPageActivity.f(activity), View.GONE);
            ViewUtils.setVisibility(TTVideoLandingPageActivity.j(activity), View.GONE);
            // The cast requires the view's layout params to be MarginLayoutParams; any other type
            // throws ClassCastException.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) TTVideoLandingPageActivity.k(activity).getLayoutParams();
            // The four values are passed out before being overwritten: a 300 by 200 view at left
            // 16, top 40 sends 16, 40, 300 and 200, and then becomes MATCH_PARENT with zero
            // margins.
            TTVideoLandingPageActivity.a(activity, mlp.leftMargin);
            TTVideoLandingPageActivity.b(activity, mlp.topMargin);
            TTVideoLandingPageActivity.c(activity, mlp.width);
            TTVideoLandingPageActivity.d(activity, mlp.height);
            // MATCH_PARENT together with zero margins makes the view fill its parent.
            mlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mlp.topMargin = 0;
            mlp.leftMargin = 0;
            // The edited params take effect only once they are set back on the view.
            TTVideoLandingPageActivity.k(activity).setLayoutParams(mlp);
        } else {
            ViewUtils.setVisibility(TTVideoLandingPageActivity.f(activity), View.VISIBLE);
            ViewUtils.setVisibility(TTVideoLandingPageActivity.j(activity), View.VISIBLE);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) TTVideoLandingPageActivity.k(activity).getLayoutParams();
            // Size and margins are read from l, m, n and o, not from the params object, which
            // after an enter still holds MATCH_PARENT and zero margins.
            mlp.width = TTVideoLandingPageActivity.l(activity);
            mlp.height = TTVideoLandingPageActivity.m(activity);
            mlp.leftMargin = TTVideoLandingPageActivity.n(activity);
            mlp.topMargin = TTVideoLandingPageActivity.o(activity);
            TTVideoLandingPageActivity.k(activity).setLayoutParams(mlp);
        }
    }
}
