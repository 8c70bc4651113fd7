/*
 * Reacts to system broadcasts for a player: screen-off pauses it, and a connectivity change, once
 * the player reports its network ready, compares the new network type with the last one seen and
 * either clears a pending resume or pauses playback and flags a resume.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.AdSdk;
import app.util.LogConfig;

public class NetworkReceiver extends BroadcastReceiver {
    public final VideoPlayer owner;

    public NetworkReceiver(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.SCREEN_OFF".equals(action)) {
            owner.pausePlayback();
            return;
        }
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            return;
        }

        if (owner.isNetworkReady()) {
            int current = LogConfig.getNetworkType(context);
            // The stored type is updated even while a switch is in progress, so each change in
            // type is acted on at most once.
            if (owner.lastNetworkType != current) {
                if (!owner.networkSwitching) {
                    int now = LogConfig.getNetworkType(AdSdk.appContext);
                    // Types 4 and 0 never pause playback; only type 4 clears the pending resume
                    // and tells the holder the network is back.
                    if (now == 4 || now == 0) {
                        if (now == 4) {
                            owner.resumePending = false;
                            if (owner.holder != null) {
                                owner.holder.onNetworkRestored();
                            }
                        }
                    } else {
                        owner.pausePlayback();
                        owner.resumePending = true;
                        owner.networkSwitching = false;
                        if (owner.holder != null && owner.info != null) {
                            owner.holder.notifyChange(2, owner.info.totalTime);
                        }
                    }
                }
                owner.lastNetworkType = current;
            }
        }
    }
}
