/*
 * Routes media ad events to a MediaListener: each numbered event type becomes one listener
 * callback, and types 1, 5 and 8 first check that the event carries exactly one parameter of the
 * expected type.
 */
package com.qq.e.ads.nativ;

import android.util.Log;

import com.qq.e.comm.ErrorCodeMapper;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;

public class MediaListenerAdapter implements ADListener {
	public MediaListener listener;

	@Override
	public void onADEvent(ADEvent event) {
		// Event types outside 1 to 8 match no case and are ignored without logging.
		switch (event.getType()) {
		case 1:
			// A payload with the wrong count or type is logged and dropped, so the listener never
			// sees a cast failure.
			if (event.getParas().length != 1
					|| !(event.getParas()[0] instanceof Integer)) {
				Log.e("gdt_ad_mob", "NativeMedia ADEvent Paras error!");
				break;
			}
			listener.onVideoReady(((Integer) event.getParas()[0]).intValue());
			break;
		case 2:
			listener.onVideoStart();
			break;
		case 3:
			listener.onVideoPause();
			break;
		case 4:
			listener.onVideoComplete();
			break;
		case 5:
			if (event.getParas().length != 1
					|| !(event.getParas()[0] instanceof Integer)) {
				Log.e("gdt_ad_mob", "NativeMedia ADEvent Paras error!");
				break;
			}
			// The raw integer code is turned into an error object by ErrorCodeMapper before
			// delivery.
			listener.onVideoError(ErrorCodeMapper.toError(((Integer) event.getParas()[0]).intValue()));
			break;
		case 6:
			listener.onReplayButtonClicked();
			break;
		case 7:
			listener.onADButtonClicked();
			break;
		case 8:
			if (event.getParas().length != 1
					|| !(event.getParas()[0] instanceof Boolean)) {
				Log.e("gdt_ad_mob", "NativeMedia ADEvent Paras error!");
				break;
			}
			listener.onFullScreenChanged(((Boolean) event.getParas()[0])
					.booleanValue());
		}
	}

	public MediaListenerAdapter(MediaListener mediaListener) {
		listener = mediaListener;
	}
}
