// Stand-in for XBanner (com.xhb:xbanner, not served): a banner showing one ImageView page per item,
// advancing every few seconds; the adapter loads each page's image, a click reports the shown item.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    static final long INTERVAL_MS = 5000;
    private final List<Object> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener clickListener;
    private int current;
    private final Runnable advance = () -> showPage(current + 1);

    public XBanner(Context context) {
        super(context);
    }

    /**
     * XML attributes reach only FrameLayout, so XBanner's own attributes, such as its auto-play
     * switch and interval, are ignored and pages always advance every INTERVAL_MS when there are
     * two or more.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerData(List<? extends SimpleBannerInfo> models) {
        data.clear();
        data.addAll(models);
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemClick(this, data.get(position), v, position);
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        loadPages();
        showPage(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        loadPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    private void loadPages() {
        if (adapter == null) return;
        for (int i = 0; i < data.size(); i++) adapter.loadBanner(this, data.get(i), getChildAt(i), i);
    }

    // Hidden pages stay INVISIBLE, not GONE, so they are laid out and their images can load.
    private void showPage(int index) {
        removeCallbacks(advance);
        if (data.isEmpty()) return;
        // Pages change only by this timer, with no swiping, unlike XBanner, which pages through a
        // ViewPager.
        current = index % data.size();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
        if (data.size() > 1) postDelayed(advance, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (data.size() > 1) showPage(current);
    }
}
