/*
 * Ties a video holder to this view's window lifecycle. On attach, or when a temporary detach ends,
 * the holder is added as a cache listener for its video URL if caching is enabled for the ad's
 * slot. On detach, or when a temporary detach starts, it is removed. An atomic flag pairs each
 * onAttach on the window callback with one onDetach, and window focus changes are passed on as
 * gained or lost.
 */
package app.video.controller;

import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AdSdk;
import app.core.cache.DeviceIdProvider;
import app.utils.Logger;
import app.utils.SdkUtils;

//监听attachToWindow的，负责注册注销视频缓存监听
public class VideoWindowView extends View {

    public final NativeVideoHolder holder;
    /**
     * True while detached; it starts true so the first registration reports onAttach.
     */
    public final AtomicBoolean cacheAttached = new AtomicBoolean(true);

    public VideoWindowView(NativeVideoHolder ctrl, Context context) {
        super(context);
        this.holder = ctrl;
    }

    public final void registerCacheListeners() {
        // Registering needs video info, its video and caching enabled for the slot id read from
        // ext; otherwise only the callback step runs.
        if (this.holder.videoInfo != null &&
            this.holder.videoInfo.video != null &&
            AdSdk.getSettings()
                .isCacheEnabled(String.valueOf(SdkUtils.getSlotId(this.holder.videoInfo.ext)))) {
            Logger.debug(
                "onCacheAvailable", "registerVideoCacheListeners=");
            DeviceIdProvider.getInstance()
                .addListener(this.holder, this.holder.videoInfo.video.videoUrl);
        }

        // getAndSet makes repeated attaches report onAttach once, until a detach sets the flag
        // back.
        if (this.cacheAttached.getAndSet(false) && this.holder.windowCallback != null) {
            this.holder.windowCallback.onAttach();
        }
    }

    public final void unregisterCacheListeners() {
        if (this.holder.videoInfo != null &&
            this.holder.videoInfo.video != null &&
            AdSdk.getSettings()
                .isCacheEnabled(String.valueOf(SdkUtils.getSlotId(this.holder.videoInfo.ext)))) {
            Logger.debug(
                "onCacheAvailable", "unregisterVideoCacheListeners=");
            DeviceIdProvider.getInstance()
                .removeListener(this.holder, this.holder.videoInfo.video.videoUrl);
        }

        // Reports onDetach only after a recorded attach, so a detach with no prior attach stays
        // silent.
        if (!this.cacheAttached.getAndSet(true) && this.holder.windowCallback != null) {
            this.holder.windowCallback.onDetach();
        }
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.registerCacheListeners();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.unregisterCacheListeners();
    }

    @Override public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        this.registerCacheListeners();
    }

    // always measured as zero size
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(0, 0);
    }

    @Override public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        this.unregisterCacheListeners();
    }

    @Override public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (this.holder.windowCallback != null) {
            if (focus) {
                this.holder.windowCallback.onFocusGained();
            } else {
                this.holder.windowCallback.onFocusLost();
            }
        }
    }
}
