/*
 * A frame layout that hosts ad media, logs an error when it is attached to a window without
 * hardware acceleration, and keeps a width and height ratio pair set through setRatio.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
	public int ratioWidth;
	public int ratioHeight;

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!isHardwareAccelerated())
			Log.e("gdt_ad_mob", "Hardware acceleration is off");
	}

	public MediaView(Context context) {
		super(context);
	}

	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MediaView(Context context, AttributeSet attrs,
		int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Measures exactly as FrameLayout does; the stored ratio fields are not read here.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public final void setRatio(int width, int height) {
		ratioWidth = width;
		ratioHeight = height;
	}
}
