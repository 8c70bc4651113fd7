// Stand-in for GDT's native media listener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface MediaListener {
    void onVideoReady(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onReplayButtonClicked();

    void onADButtonClicked();

    void onFullScreenChanged(boolean fullScreen);
}
