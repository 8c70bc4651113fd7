// Stand-in for GDT's native express ad (an ad network): it loads no ad and answers "no ad".
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.List;
import java.util.Map;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class NativeExpressAD {
    public final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void setTag(Map<String, Object> tag) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    /**
     * Reports onNoAD synchronously, before loadAD returns and whatever the count, where GDT loads
     * over the network and calls back later.
     */
    public void loadAD(int count) {
        listener.onNoAD(new AdError(5004, "no ad"));
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
