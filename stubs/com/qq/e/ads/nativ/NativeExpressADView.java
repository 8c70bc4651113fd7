// Stand-in for GDT's express ad view: an empty view with its bound data; it renders nothing.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    public AdData boundData = new AdData();
    public NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    /**
     * Never reports onRenderSuccess or onRenderFail, unlike the SDK.
     */
    public void render() {
    }

    public void destroy() {
    }
}
