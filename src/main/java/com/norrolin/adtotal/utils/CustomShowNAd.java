/*
 * Loads a single ad from one of two ad SDKs and places its view into the view group given to the
 * constructor. showGdt requests one express ad with this object as its listener; onADLoaded
 * destroys the previous express view, clears and shows the container, attaches the first returned
 * view and renders it, and onADClosed empties and hides the container. showCsj requests a native
 * ad and fills the native_ad layout through setAdData, while showCsjVideo goes through loadListAd,
 * where showRealAd picks a layout builder by ad type and each builder fills its holder through
 * bindData. Download progress is shown by rewriting button labels: feed ads use one listener per
 * holder, tracked in a weak map so that only the newest listener for a holder acts, and showCsj
 * ads share mDownloadListener, which writes to the mCreativeButton field. destroy releases the
 * current express view; the container is cleared by the load paths and by onADClosed.
 */
package com.norrolin.adtotal.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;
import vendor.ads.open.sdk.DislikeOption;
import vendor.ads.open.sdk.DownloadControl;
import vendor.ads.open.sdk.AdRequest;
import vendor.ads.open.sdk.AdLoader;
import vendor.ads.open.sdk.AdDislike;
import vendor.ads.open.sdk.DisplayInfo;
import vendor.ads.open.sdk.DownloadListener;
import vendor.ads.open.sdk.FeedAd;
import vendor.ads.open.sdk.NativeAd;
import vendor.ads.open.sdk.core.AdCore;
import vendor.ads.open.sdk.core.AdRepository;
import vendor.ads.open.sdk.core.AdRepositoryImpl;
import vendor.ads.open.sdk.core.AdLoaderImpl;
import vendor.ads.open.sdk.core.FeedLoadCallback;
import vendor.ads.open.sdk.core.NativeLoadCallback;
import vendor.ads.open.sdk.core.VideoAdImpl;
import vendor.ads.open.sdk.core.model.ImageModel;
import vendor.ads.open.sdk.core.model.MaterialMeta;
import vendor.ads.open.sdk.core.nativead.DownloadController;
import vendor.ads.open.sdk.core.nativead.NativeAdImpl;
import vendor.ads.open.sdk.dislike.AdDislikeImpl;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.norrolin.adtotal.R;
import com.norrolin.adtotal.TTAdManagerHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * @Description: 包装容器
 */
public class CustomShowNAd implements NativeExpressAD.NativeExpressADListener{

    /**
     * Context for every SDK constructor, layout inflation, Glide load and dialog in this class; it
     * is also handed to ads through setActivity before they are bound or shown.
     */
    public Activity mActivity;
    /**
     * Every loaded ad is added here. onADLoaded and showCsj clear it first, while the feed path in
     * loadListAd adds without clearing. onADLoaded reads it without a null check, so the express
     * path needs a non-null container.
     */
    public ViewGroup container;
    /**
     * The express view currently shown. onADLoaded destroys it and then replaces it, and destroy
     * releases it; the field keeps its reference after destroy.
     */
    public NativeExpressADView nativeExpressADView;

    /**
     * Only stores the two references; no request is made until showGdt, showCsj or showCsjVideo is
     * called.
     */
    public CustomShowNAd(Activity activity,ViewGroup container){
        this.container = container;
        this.mActivity=activity;
    }

    /**
     * Destroys the current express view if one was loaded; the container and its children are left
     * as they are.
     */
    public void destroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Sets up the same state as the two-argument constructor.
     */
    public CustomShowNAd(Activity activity,ViewGroup container,RelativeLayout rl){
        this.container = container;
        this.mActivity=activity;
    }

    /**
     * Builds a one-line summary of the data bound to an express view, for example
     * "title:A,desc:B,patternType:1", with a video block from getVideoInfo appended when the
     * pattern type is 2; returns null when no data is bound.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",").append("desc:").append(adData.getDesc()).append(",").append("patternType:").append(adData.getAdPatternType());
            // Pattern type 2 is also the case in which onADLoaded attaches mediaListener, so the
            // video fields are read only for views that report video events.
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        }
        return null;
    }


    /**
     * A failed load changes nothing: the container keeps whatever it was showing, including any
     * earlier ad.
     */
    @Override
    public void onNoAD(AdError error) {
    }


    /** 失败的回调
     */
    @Override
    public void onRenderFail(NativeExpressADView adView) {
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    /**
     * The container is emptied and hidden only when it has children; an already empty container
     * keeps its visibility. onADLoaded makes it visible again on the next load.
     */
    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }

    /** 渲染成功的回调
     */
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    /**
     * The express SDK calls this after loadAD. Steps in order: destroy the old view before its
     * reference is overwritten, make the container visible again (onADClosed may have hidden it),
     * clear it, attach the first ad and call render once the view is in the container.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Without this the previous view would be dropped from the field while still holding its
        // resources, since the field is the only place this class keeps it.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Only the first element is used, matching loadAD(1) in showGdt; an empty list throws
        // IndexOutOfBoundsException here, and a view with no bound data throws on the next line.
        nativeExpressADView = adList.get(0);
        if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
            // Video ads get mediaListener so their playback events reach it; other pattern types
            // are attached without one.
            nativeExpressADView.setMediaListener(mediaListener);
        }
        container.addView(nativeExpressADView);
        nativeExpressADView.render();
    }

    /**
     * Builds an express request sized by getMyADSize, with this object as listener, and loads one
     * ad; the view arrives later in onADLoaded. Only NumberFormatException is caught here, so any
     * other exception from the SDK constructor or setters reaches the caller.
     */
    public void showGdt(int ww, int hh,String app_id,String pos_id,boolean fullWidth,boolean autoHeight,double scaling){
        try {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(mActivity, getMyADSize(ww,hh,fullWidth,autoHeight),
                    app_id,
                    pos_id,
                    this);
            // The map from buildGdtLoadParams is attached as the request's tag.
            nativeExpressAD.setTag(buildGdtLoadParams(0));
            // Video options: autoplay under the WIFI policy, muted when it starts on its own.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            nativeExpressAD.setMaxVideoDuration(0); // 视频的最大时长
            // Requests exactly one ad, which is why onADLoaded only reads index 0.
            nativeExpressAD.loadAD(1);
        }catch (NumberFormatException e){
        }
    }

    private com.qq.e.ads.nativ.ADSize getMyADSize(int ww, int hh,boolean fullWidth,boolean autoHeight) {
        // fullWidth selects ADSize.FULL_WIDTH instead of ww, and autoHeight selects ADSize.AUTO_HEIGHT
        // instead of hh. For example, (300, 200, true, false) gives FULL_WIDTH by 200.
        int width = fullWidth ? ADSize.FULL_WIDTH : ww;
        int height = autoHeight ? ADSize.AUTO_HEIGHT : hh;
        return new ADSize(width, height);
    }

    /**
     * Returns a new map on each call holding the same two fixed key/value entries.
     */
    private Map<String, Object> buildGdtLoadParams(int index) {
        Map<String, Object> localInfoMap = new HashMap<String, Object>();
        localInfoMap.put("native_express_tag_1", "native_express_value_1");
        localInfoMap.put("native_express_tag_2", "native_express_value_2");
        return localInfoMap;
    }

    /**
     * Receives video events only for express views whose pattern type is 2, since onADLoaded
     * attaches it just for those.
     */
    public NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {

        }

    };

    /**
     * Views of one inflated feed-ad layout. bindData fills the shared fields and the subclasses
     * add layout-specific image or video slots. mStopButton may be null (getVerticalAdView never
     * sets it), so every use checks it; the other buttons are used without checks. Instances also
     * serve as keys of mTTAppDownloadListenerMap.
     */
    private static class AdViewHolder {
        public TextView mTitle;
        public TextView mSource;
        public TextView mDescription;
        public ImageView mIcon;
        public Button mCreativeButton;
        public ImageView mDislike;

        public Button mStopButton;
        public Button mRemoveButton;
    }
    /**
     * Holder to the newest download listener bound for it in bindDownloadListener; each listener
     * looks itself up here in isValid and goes silent once another listener takes its place.
     */
    public Map<AdViewHolder, WeakReference<DownloadListener>> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * 绑定数据及视图
     */
    private void bindData(View convertView,AdViewHolder adViewHolder, FeedAd ad) {
        // Order in bindData: the dislike dialog is wired to the close icon, the views are
        // registered with the ad, then title, description, source and icon are filled, and last
        // the interaction type decides which buttons show.
        bindDislikeCustom(adViewHolder.mDislike, ad);
        // The whole item root is the click view and the creative button is a separate creative
        // view, so the SDK can report the two kinds of click through different callbacks below.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(convertView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adViewHolder.mCreativeButton);
        // The root of every inflated feed layout is cast to ViewGroup; a layout whose root is a
        // plain View would throw ClassCastException here.
        ViewGroup nativeView = (ViewGroup) convertView;
        // Both kinds of click hide the container and empty the item's root view; the emptied item
        // itself stays a child of the container.
        NativeAd.InteractionListener interactionListener = new NativeAd.InteractionListener() {
            @Override
            public void onAdClicked(View view, NativeAd ad) {
                if(container!=null){
                    container.setVisibility(View.GONE);
                    ((ViewGroup) convertView).removeAllViews();
                }
            }

            @Override
            public void onAdCreativeClick(View view, NativeAd ad) {
                if(container!=null){
                    container.setVisibility(View.GONE);
                    ((ViewGroup) convertView).removeAllViews();
                }
            }

            @Override
            public void onAdShow(NativeAd ad) {
            }
        };
        // The cast exposes info, registerView and setActivity; a FeedAd of another class throws
        // ClassCastException.
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        // Checks thrown as Glide Preconditions exceptions; clickViews always holds the one view
        // added above, so only a null root could fail them.
        Preconditions.checkNotNull(nativeView, "container不能为null");
        Preconditions.checkNotNull(clickViews, "clickView不能为null");
        Preconditions.checkArgument(clickViews.size() > 0, "clickViews数量必须大于等于1");
        // The dislike argument is null here because the close icon already got its own dialog in
        // bindDislikeCustom.
        nativeAd.registerView(nativeView, clickViews, creativeViews, null, interactionListener);

        adViewHolder.mTitle.setText(nativeAd.getTitle());
        adViewHolder.mDescription.setText(nativeAd.getDescription());
        String source = nativeAd.info.source;
        // A null source falls back to the fixed label "广告来源".
        adViewHolder.mSource.setText(source != null ? source : "广告来源");
        ImageModel icon = nativeAd.info.icon;
        // The icon loads only when the converted info is valid; otherwise the layout's own icon
        // image stays.
        DisplayInfo iconInfo = icon == null ? null : ImageModel.toDisplayInfo(icon);
        if (iconInfo != null && iconInfo.isValid()) {
            Glide.with(mActivity).load(iconInfo.url).into(adViewHolder.mIcon);
        }
        MaterialMeta info = nativeAd.info;
        // -1 stands in for a missing meta block so the switch falls to its default branch and
        // hides all buttons.
        int interactionType = info == null ? -1 : info.interactionType;
        // Type 4 shows the creative, stop and remove buttons and wires the per-holder download
        // listener and status controller; 2 and 3 show only the creative button labelled "查看详情"; 5
        // shows it labelled "立即拨打"; every other value, including -1, hides all three. For example
        // type 3 gives a visible creative button with the details label and hidden stop and remove
        // buttons.
        switch (interactionType) {
            case 4:
                // mActivity is declared as Activity, so this passes for any non-null value.
                if (mActivity instanceof Activity) {
                    nativeAd.setActivity(mActivity);
                }
                adViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setVisibility(View.VISIBLE);
                }
                adViewHolder.mRemoveButton.setVisibility(View.VISIBLE);
                // The listener is bound before the status controller; both act on the same ad, and
                // the controller's buttons are the stop and remove buttons made visible just
                // above.
                bindDownloadListener(adViewHolder.mCreativeButton, adViewHolder, ad);
                bindDownLoadStatusController(adViewHolder, ad);
                break;
            case 2:
            case 3:
                adViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                adViewHolder.mCreativeButton.setText("查看详情");
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setVisibility(View.GONE);
                }
                adViewHolder.mRemoveButton.setVisibility(View.GONE);
                break;
            case 5:
                adViewHolder.mCreativeButton.setVisibility(View.VISIBLE);
                adViewHolder.mCreativeButton.setText("立即拨打");
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setVisibility(View.GONE);
                }
                adViewHolder.mRemoveButton.setVisibility(View.GONE);
                break;
            default:
                adViewHolder.mCreativeButton.setVisibility(View.GONE);
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setVisibility(View.GONE);
                }
                adViewHolder.mRemoveButton.setVisibility(View.GONE);
        }
    }

    /**
     * 视图类型
     */
    public final int ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * Results of getItemViewType, switched on in showRealAd. As final int fields with constant
     * initializers they are constant variables, which is what lets showRealAd use them as case
     * labels.
     */
    public final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    public final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    public final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    public final int ITEM_VIEW_TYPE_VIDEO = 4;
    public final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;

    /**
     * Maps the SDK ad type to a view type: 2 small, 3 large, 4 group, 5 video, 16 vertical; null
     * and every other value give NORMAL, for which showRealAd builds no view. For example type 16
     * gives 5 and leads to getVerticalAdView.
     */
    private int getItemViewType(FeedAd infoBean) {
        if (infoBean == null) {
            return ITEM_VIEW_TYPE_NORMAL;
        }
        if (((NativeAdImpl) infoBean).getAdType() == 2) {
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        } else if (((NativeAdImpl) infoBean).getAdType() == 3) {
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        } else if (((NativeAdImpl) infoBean).getAdType() == 4) {
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        } else if (((NativeAdImpl) infoBean).getAdType() == 5) {
            return ITEM_VIEW_TYPE_VIDEO;
        } else if (((NativeAdImpl) infoBean).getAdType() == 16) {
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }
    /**
     * Used by setAdData for showCsj ads. Creates the ad's dislike object once, sets a callback
     * that clears the container when a reason is chosen, and makes convertView open it on click;
     * setAdData passes the container as convertView, so a tap anywhere on the container opens the
     * dialog.
     */
    private void bindDislikeAction(NativeAd ad, ImageView dislikeView, View convertView) {
        Context c = mActivity;
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        // The dislike object is stored on the ad, so later calls for the same ad reuse it and keep
        // its first context.
        if (nativeAd.dislike == null) {
            Context adContext = nativeAd.context;
            // 广告自带的 Activity 仍可用时优先使用它
            Context context = adContext instanceof Activity && !((Activity) adContext).isFinishing() ? nativeAd.context : c;
            nativeAd.dislike = new AdDislikeImpl(context, nativeAd.info);
        }
        final AdDislike ttAdDislike = nativeAd.dislike;
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeCallback(new AdDislike.DislikeCallback() {
                @Override
                public void onSelected(int i, String s) {
                    // Choosing a reason removes every view from the container but leaves its
                    // visibility unchanged, unlike onADClosed, which also hides it.
                    container.removeAllViews();
                }

                public void onCancel() {

                }
            });
        }
        convertView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ttAdDislike != null) {
                    ttAdDislike.show();
                }
            }
        });
    }
    /**
     * info广告不喜欢背投方案
     *
     * @param customDislikeView 关闭按钮
     * @param ad                广告对象
     */
    private void bindDislikeCustom(final View customDislikeView, final FeedAd ad) {
        // The dialog is built only when the ad's meta has at least one dislike option; with no
        // meta or an empty list the close icon gets no listener here.
        MaterialMeta info = ((NativeAdImpl) ad).info;
        List<DislikeOption> options = info == null ? null :
                info.dislikeOptions;
        if (options != null && !options.isEmpty()) {
            // One dialog per bind, reused for every later click on the close icon.
            final DislikeDialog dislikeDialog = new DislikeDialog(mActivity, options);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(DislikeOption option) {

                }
            });
            dislikeDialog.setMaterialMeta(((NativeAdImpl) ad).info);
            customDislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dislikeDialog.show();
                }
            });
        }
    }

    /**
     * 绑定下载状态的控制器
     */
    private void bindDownLoadStatusController(AdViewHolder adViewHolder, FeedAd ad) {
        // The download controller is created once and stored on the ad, so binding the same ad
        // again reuses it. It stays null when the ad has no SDK core or the core has no resource,
        // and then both buttons below do nothing.
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        if (nativeAd.control == null) {
            AdCore sdk = nativeAd.sdk;
            if (sdk != null && sdk.resource != null)
                nativeAd.control = new DownloadController(nativeAd, sdk.resource);
        }
        final DownloadControl controller;
        controller = nativeAd.control;
        // Skipped for layouts without a stop button, such as the vertical one.
        if (adViewHolder.mStopButton != null) {
            adViewHolder.mStopButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The stored controller is cast to DownloadController to reach its handler;
                    // both buttons rely on this cast.
                    if (controller != null)
                        ((DownloadController) controller).handler.stopDownload();
                }
            });
        }

        // The remove button is used without a null check, so every feed layout is expected to have
        // one.
        adViewHolder.mRemoveButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (controller != null)
                    ((DownloadController) controller).handler.removeDownloadTask();
            }
        });

    }
    /**
     * 绑定下载监听
     *
     */
    private void bindDownloadListener(Button adCreativeButton, AdViewHolder adViewHolder, FeedAd ad) {
        // Every callback first asks isValid, so when the same holder is bound again the older
        // listener stops writing to its buttons. Labels follow the download state: idle, active
        // with percent, paused with percent, failed, finished and installed.
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
                adCreativeButton.setText("开始下载");
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setText("开始下载");
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                // A total of zero or less would divide by zero, so the label shows 0 instead.
                // Otherwise the percent is integer division: 512 of 2048 bytes gives 51200 / 2048
                // = 25.
                if (totalBytes <= 0L) {
                    adCreativeButton.setText("下载中 percent: 0");
                } else {
                    adCreativeButton.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
                }
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setText("下载中");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                // Same zero guard and integer percent as the active state, with the paused label.
                if (totalBytes <= 0L) {
                    adCreativeButton.setText("下载暂停 percent: 0");
                } else {
                    adCreativeButton.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
                }
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setText("下载暂停");
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                adCreativeButton.setText("重新下载");
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setText("重新下载");
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                adCreativeButton.setText("点击安装");
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setText("点击安装");
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                adCreativeButton.setText("点击打开");
                if (adViewHolder.mStopButton != null) {
                    adViewHolder.mStopButton.setText("点击打开");
                }
            }

            // True only while the map's entry for this holder still refers to this very listener;
            // false once a newer listener replaced it or the entry was collected.
            private boolean isValid() {
                WeakReference<DownloadListener> stored = mTTAppDownloadListenerMap.get(adViewHolder);
                return stored != null && stored.get() == this;
            }
        };
        ((NativeAdImpl) ad).setDownloadListener(downloadListener);
        // Registering here overwrites any earlier listener for this holder, which is what makes
        // the isValid check drop the old one. The map is weak on its keys and the listener, which
        // holds its holder, is held weakly too, so an entry goes away once its holder is no longer
        // strongly reachable. AdViewHolder keeps Object equality, so keys match by identity.
        mTTAppDownloadListenerMap.put(adViewHolder, new WeakReference<>(downloadListener));
    }
        /**
         * Formats the player's state, duration and current position as
         * "{state:…,duration:…,position:…}"; returns null when the ad has no video player.
         */
        private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("{").append("state:").append(videoPlayer.getVideoState()).append(",").append("duration:").append(videoPlayer.getDuration()).append(",").append("position:").append(videoPlayer.getCurrentPosition()).append("}");
            return builder.toString();
        }
        return null;
    }
    /**
     * The subclasses differ only in their media slots; each builder below fills the shared fields
     * the same way.
     */
    private static class LargeAdViewHolder extends AdViewHolder {
        public ImageView mLargeImage;
    }
    private static class SmallAdViewHolder extends AdViewHolder {
        public ImageView mSmallImage;
    }
    private static class VerticalAdViewHolder extends AdViewHolder {
        public ImageView mVerticalImage;

    }
    /**
     * Frame that receives the SDK's video view in getVideoView.
     */
    private static class VideoAdViewHolder extends AdViewHolder {
        public FrameLayout videoView;
    }

    private static class GroupAdViewHolder extends AdViewHolder {
        public ImageView mGroupImage1;
        public ImageView mGroupImage2;
        public ImageView mGroupImage3;
    }

    /**
     * Inflates the group layout without a parent, fills the holder, tags the root with it and
     * binds the shared data. Images load only when the ad has at least three: with two, none of
     * the three slots is filled. Each slot is skipped on its own when its entry is null or
     * invalid.
     */
    private View getGroupAdView(@NonNull FeedAd ad) {
        Activity activity = mActivity;
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_group_pic, null, false);
        GroupAdViewHolder holder = new GroupAdViewHolder();

        holder.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
        holder.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
        holder.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
        holder.mGroupImage1 = (ImageView) view.findViewById(R.id.iv_listitem_image1);
        holder.mGroupImage2 = (ImageView) view.findViewById(R.id.iv_listitem_image2);
        holder.mGroupImage3 = (ImageView) view.findViewById(R.id.iv_listitem_image3);
        holder.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
        holder.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
        holder.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);

        // The holder is stored as the root's tag before binding.
        view.setTag(holder);
        bindData(view, holder, ad);

        // getImages is used without a null check; only the list's size decides what loads.
        List<DisplayInfo> imageList = ((NativeAdImpl) ad).getImages();
        if (imageList.size() >= 3) {
            DisplayInfo image1 = imageList.get(0);
            DisplayInfo image2 = imageList.get(1);
            DisplayInfo image3 = imageList.get(2);
            if (image1 != null && image1.isValid()) {
                Glide.with(mActivity).load(image1.url).into(holder.mGroupImage1);
            }

            if (image2 != null && image2.isValid()) {
                Glide.with(mActivity).load(image2.url).into(holder.mGroupImage2);
            }

            if (image3 != null && image3.isValid()) {
                Glide.with(mActivity).load(image3.url).into(holder.mGroupImage3);
            }
        }
        return view;
    }
    /**
     * Same steps as the group builder with the small layout; only the first image is used, and an
     * empty list leaves the slot as the layout draws it.
     */
    private View getSmallAdView(@NonNull FeedAd ad) {
        Activity activity = mActivity;
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_small_pic, null, false);

        SmallAdViewHolder holder = new SmallAdViewHolder();

        holder.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
        holder.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
        holder.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
        holder.mSmallImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
        holder.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
        holder.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
        holder.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);

        view.setTag(holder);
        bindData(view, holder, ad);

        List<DisplayInfo> imageList = ((NativeAdImpl) ad).getImages();
        if (!imageList.isEmpty()) {
            DisplayInfo image1 = imageList.get(0);
            if (image1 != null && image1.isValid()) {
                Glide.with(mActivity).load(image1.url).into(holder.mSmallImage);
            }
        }
        return view;
    }
    /**
     * Same steps with the large layout; the first image goes into the large slot.
     */
    private View getLargeAdView(@NonNull FeedAd ad) {
        Activity activity = mActivity;
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_pic, null, false);

        LargeAdViewHolder holder = new LargeAdViewHolder();

        holder.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
        holder.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
        holder.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
        holder.mLargeImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
        holder.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
        holder.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
        holder.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);

        view.setTag(holder);
        bindData(view, holder, ad);

        List<DisplayInfo> imageList = ((NativeAdImpl) ad).getImages();
        if (!imageList.isEmpty()) {
            DisplayInfo image1 = imageList.get(0);
            if (image1 != null && image1.isValid()) {
                Glide.with(mActivity).load(image1.url).into(holder.mLargeImage);
            }
        }
        return view;
    }
    /**
     * Unlike the other builders, this one runs inside a try block and returns null on any
     * exception. The video listener is set before bindData, and the SDK's video view is inserted
     * after it.
     */
    private View getVideoView(@NonNull FeedAd ad) {
        View view = null;
        try {
            Activity activity = mActivity;
            view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_large_video, null, false);

            VideoAdViewHolder holder = new VideoAdViewHolder();

            holder.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            holder.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            holder.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);

            holder.videoView = (FrameLayout) view.findViewById(R.id.iv_listitem_video);

            holder.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
            holder.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
            holder.mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
            holder.mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            holder.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);

            view.setTag(holder);


            FeedAd.VideoListener videoListener = new FeedAd.VideoListener() {
                @Override
                public void onVideoLoad(FeedAd ad) {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                }

                @Override
                public void onVideoAdStartPlay(FeedAd ad) {
                }

                @Override
                public void onVideoAdPaused(FeedAd ad) {
                }

                @Override
                public void onVideoAdContinuePlay(FeedAd ad) {
                }
            };
            ((VideoAdImpl) ad).videoListener = videoListener;
            bindData(view, holder, ad);

            // The video view is added only when it has no parent; an already attached view is left
            // where it is and the frame keeps its current children. Adding a view that has a
            // parent would throw IllegalStateException.
            if (holder.videoView != null) {
                View videoView = ad.getVideoView();
                if (videoView != null) {
                    if (videoView.getParent() == null) {
                        holder.videoView.removeAllViews();
                        holder.videoView.addView(videoView);
                    }
                }
            }
        }catch (Exception e){
            // Any failure while building is printed, and no half-built view is returned.
            e.printStackTrace();
            view = null;
        }


        return view;
    }
    /**
     * Same steps with the vertical layout. mStopButton is never set here, so it stays null and
     * every null check on it in bindData and the listeners skips it.
     */
    private View getVerticalAdView(@NonNull FeedAd ad) {
        Activity activity = mActivity;
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_ad_vertical_pic, null, false);

        VerticalAdViewHolder holder = new VerticalAdViewHolder();

        holder.mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
        holder.mSource = (TextView) view.findViewById(R.id.tv_listitem_ad_source);
        holder.mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
        holder.mVerticalImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
        holder.mIcon = (ImageView) view.findViewById(R.id.iv_listitem_icon);
        holder.mDislike = (ImageView) view.findViewById(R.id.iv_listitem_dislike);
        holder.mCreativeButton = (Button) view.findViewById(R.id.btn_listitem_creative);
        holder.mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);

        view.setTag(holder);
        bindData(view, holder, ad);

        List<DisplayInfo> imageList = ((NativeAdImpl) ad).getImages();
        if (!imageList.isEmpty()) {
            DisplayInfo image1 = imageList.get(0);
            if (image1 != null && image1.isValid()) {
                Glide.with(mActivity).load(image1.url).into(holder.mVerticalImage);
            }
        }
        return view;
    }

    /**
     * 加载列表广告关键步骤
     */
    private void loadListAd(AdLoader adLoader, String codeId, int ww, int hh) {
        // Feed request for one ad at the caller's width and height; adType stays 0, which the
        // check below requires for this path.
        AdRequest adRequest = new AdRequest(null);
        adRequest.codeId = codeId;
        adRequest.count = 1;
        adRequest.supportDeepLink = true;
        adRequest.width = ww;
        adRequest.height = hh;
        adRequest.expressWidth = 0.0F;
        adRequest.expressHeight = 0.0F;
        adRequest.extraData = null;
        adRequest.orientation = 0;
        adRequest.keywords = null;
        adRequest.customParams = null;
        adRequest.flags = 0;
        adRequest.adType = 0;

        AdLoader.FeedListener feedListener = new AdLoader.FeedListener() {
            @Override
            public void onError(final int code, final String message) {

            }

            @Override
            public void onFeedAdLoad(List<FeedAd> feedAdList) {
                // A null or empty result is ignored and the container is left as it was.
                if(feedAdList==null||feedAdList.isEmpty()){
                }else {
                    // Only the first ad is used; its activity is set before its view is built.
                    FeedAd ad = feedAdList.get(0);
                    ((NativeAdImpl) ad).setActivity(mActivity);
                    View adView = showRealAd(ad);
                    // No view (a type without a layout, or a failed build) leaves the container as
                    // it is.
                    if (adView != null) {
                        container.addView(adView);
                    }
                }

            }
        };
        AdLoaderImpl loaderImpl = (AdLoaderImpl) adLoader;
        // The request is validated first, then checked to be a feed request; Glide's checkArgument
        // throws IllegalArgumentException when adType is not 0.
        loaderImpl.validateRequest(adRequest);
        Preconditions.checkArgument(adRequest.adType == 0, "请求非原生广告的类型，请勿调用setNativeAdType()方法");
        AdRepository repository = loaderImpl.repository;
        // The callback wraps feedListener, so results arrive in onFeedAdLoad.
        FeedLoadCallback callback = new FeedLoadCallback(loaderImpl, feedListener);
        ((AdRepositoryImpl) repository).loadAd(adRequest, null, 5, callback);

    }

    /**
     * Dispatches on getItemViewType; NORMAL and any other value leave the view null.
     */
    private View showRealAd(FeedAd ad) {
        int adType = getItemViewType(ad);
        View view = null;
        switch (adType) {
            case ITEM_VIEW_TYPE_NORMAL:
                break;
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                view = getGroupAdView(ad);
                break;
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                view = getSmallAdView(ad);
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                view = getLargeAdView(ad);
                break;
            case ITEM_VIEW_TYPE_VIDEO:
                view = getVideoView(ad);
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                view = getVerticalAdView(ad);
                break;
        }
        return view;
    }

    /**
     * 加载原生广告并填充到容器
     */
    public void showCsj(String codeId,int width,int height,int adType,double scaling) {

        // Native request for one ad; adType comes from the caller and must be above 0, or the
        // check below throws IllegalArgumentException after validation.
        AdRequest adConfig = new AdRequest(null);
        adConfig.codeId = codeId;
        adConfig.count = 1;
        adConfig.supportDeepLink = true;
        adConfig.width = width;
        adConfig.height = height;
        adConfig.expressWidth = 0.0F;
        adConfig.expressHeight = 0.0F;
        adConfig.extraData = null;
        adConfig.orientation = 0;
        adConfig.keywords = null;
        adConfig.customParams = null;
        adConfig.flags = 0;
        adConfig.adType = adType;

        // The loader is fetched and the manager initialised with the same activity before the
        // request is built into a callback.
        AdLoader adLoader = TTAdManagerHolder.get().getLoader(mActivity);
        TTAdManagerHolder.get().init(mActivity);

        AdLoader.NativeListener nativeListener = new AdLoader.NativeListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeAdLoad(List<NativeAd> list) {
                // A null first element ends quietly, while an empty list throws
                // IndexOutOfBoundsException.
                if(list.get(0)==null){
                    return;
                }
                // Inflated with the container as parent so the root gets its layout params, but
                // not attached; it is attached below once the container is cleared.
                View adView = LayoutInflater.from(mActivity).inflate(R.layout.native_ad, container, false);
                if(adView==null){
                    return;
                }
                container.removeAllViews();
                container.addView(adView);
                // Filled after it is in the container; the container is passed on so
                // bindDislikeAction can make it open the dislike dialog.
                setAdData(adView, list.get(0), container);
            }
        };
        AdLoaderImpl loaderImpl = (AdLoaderImpl) adLoader;
        loaderImpl.validateRequest(adConfig);
        Preconditions.checkArgument(adConfig.adType > 0, "必须设置请求原生广告的类型，目前支持TYPE_BANNER和TYPE_INTERACTION_AD");
        AdRepository repository = loaderImpl.repository;
        int requestType = adConfig.adType;
        NativeLoadCallback callback = new NativeLoadCallback(loaderImpl, nativeListener, adConfig);
        ((AdRepositoryImpl) repository).loadAd(adConfig, null, requestType, callback);

    }

    /**
     * Feed path: gets the loader, initialises the manager and hands off to loadListAd, which adds
     * the built view without clearing the container.
     */
    public void showCsjVideo(String codeId,int ww,int hh,double scaling){
        // 生成广告处理器
        AdLoader adLoader = TTAdManagerHolder.get().getLoader(mActivity);
        TTAdManagerHolder.get().init(mActivity);
        loadListAd(adLoader,codeId,ww,hh);
    }

    /**
     * Creative button of the layout most recently filled by setAdData. mDownloadListener writes to
     * whatever button this holds when a callback fires, so a newer showCsj load moves all label
     * updates to its button.
     */
    public Button mCreativeButton;
    /**
     * 填充数据
     */
    private void setAdData(View view, NativeAd ad,ViewGroup rl) {

        // All ids are looked up in the native_ad layout and used without null checks.
        TextView title = view.findViewById(R.id.tv_native_ad_title);
        title.setText(((NativeAdImpl) ad).getTitle());
        TextView desc = view.findViewById(R.id.tv_native_ad_desc);
        desc.setText(((NativeAdImpl) ad).getDescription());
        ImageView dislike = view.findViewById(R.id.img_native_dislike);
        // The dislike view argument is not used by bindDislikeAction; it is passed to registerView
        // at the end of this method.
        bindDislikeAction(ad, dislike, rl);

        // Only the first image is loaded, and only when it is present and valid.
        List<DisplayInfo> imageList = ((NativeAdImpl) ad).getImages();
        if (!imageList.isEmpty()) {
            DisplayInfo image = imageList.get(0);
            if (image != null && image.isValid()) {
                ImageView imageView = view.findViewById(R.id.iv_native_image);
                Glide.with(mActivity).load(image.url).into(imageView);
            }
        }

        // info is read here without a null check, while the switch below guards for a null meta
        // block.
        ImageModel icon = ((NativeAdImpl) ad).info.icon;
        DisplayInfo iconInfo = icon == null ? null : ImageModel.toDisplayInfo(icon);
        if (iconInfo != null && iconInfo.isValid()) {
            ImageView iconView = view.findViewById(R.id.iv_native_icon);
            Glide.with(mActivity).load(iconInfo.url).into(iconView);
        }
        mCreativeButton = view.findViewById(R.id.btn_native_creative);

        MaterialMeta info = ((NativeAdImpl) ad).info;
        int interactionType = info == null ? -1 : info.interactionType;
        switch (interactionType) {
            // For type 4 the shared mDownloadListener is set, not a per-holder one, and this
            // layout has no stop or remove buttons.
            case 4:
                ((NativeAdImpl) ad).setActivity(mActivity);
                mCreativeButton.setVisibility(View.VISIBLE);
                ((NativeAdImpl) ad).setDownloadListener(mDownloadListener);
                break;
            case 2:
            case 3:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            case 5:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            default:
                mCreativeButton.setVisibility(View.GONE);
        }

        // As in bindData, the whole view is the click view and the creative button the creative
        // view; here the dislike icon is also registered with the SDK.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCreativeButton);
        ((NativeAdImpl) ad).registerView(((ViewGroup) view), clickViews, creativeViews, dislike, new NativeAd.InteractionListener() {
            @Override
            public void onAdClicked(View view, NativeAd ad) {
            }

            @Override
            public void onAdCreativeClick(View view, NativeAd ad) {
            }

            @Override
            public void onAdShow(NativeAd ad) {
            }
        });
    }
    /**
     * One listener shared by every ad shown through showCsj. Each callback writes to the current
     * mCreativeButton, and the null checks make callbacks that arrive before the first setAdData
     * do nothing.
     */
    public final DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载中 percent: 0");
                } else {
                    // Same integer percent as the feed listener: 300 of 1200 bytes gives 30000 /
                    // 1200 = 25; the guard above keeps a zero total from dividing.
                    mCreativeButton.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
                }
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载暂停 percent: 0");
                } else {
                    mCreativeButton.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // Failure, finish, install and idle only set fixed labels and carry no byte
                // counts.
                mCreativeButton.setText("重新下载");
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击安装");
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击打开");
            }
        }

        @Override
        public void onIdle() {
            if (mCreativeButton != null) {
                mCreativeButton.setText("开始下载");
            }
        }
    };
}
