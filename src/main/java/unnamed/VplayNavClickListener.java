/*
 * Handles the player screen's navigation buttons, acting on the activity's current VplayModel.
 * Back works through the requested screen orientation, while next and previous move the model's
 * current position within its playdata link list, show the pb_loading bar and call reloadPlayer.
 * When the position is already at either end, a short Toast is shown and nothing else changes.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.norrolin.drasazo.R;
import com.norrolin.drasazo.home.vplay.VplayActivity;
import com.norrolin.drasazo.model.home.VinfoModel;
import com.norrolin.drasazo.model.home.VplayModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Player controls: 0 = back / leave fullscreen, 1 = next item, 2 = previous item.
public final class VplayNavClickListener implements View.OnClickListener {
    public final int clickAction;
    public final VplayActivity activity;

    public VplayNavClickListener(int clickAction, VplayActivity activity) {
        this.clickAction = clickAction;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (clickAction == 0) {
            // Back first drops fullscreen, and only a second press in portrait finishes the
            // activity.
            if (this.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            } else {
                this.activity.finish();
                return;
            }
        }
        // Action 2, previous, is handled in this block; action 1, next, follows it.
        if (clickAction != 1) {
            if (clickAction != 2) {
                throw null;
            }
            // A null play model or null current position throws a NullPointerException before any
            // view changes.
            VplayModel playModel = this.activity.getPlayModel();
            if (playModel == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Integer currentPosition = playModel.getCurrentPosition();
            if (currentPosition == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Position 0 is the first item: from position 3 the model moves to 2 and reloads,
            // while at position 0 only the Toast is shown.
            if (currentPosition.intValue() > 0) {
                ProgressBar progressBar = this.activity.findViewById(R.id.pb_loading);
                Intrinsics.checkNotNullExpressionValue(progressBar, "pb_loading");
                progressBar.setVisibility(View.VISIBLE);
                VplayModel playModel2 = this.activity.getPlayModel();
                if (playModel2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                VplayModel playModel3 = this.activity.getPlayModel();
                if (playModel3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Integer currentPosition2 = playModel3.getCurrentPosition();
                if (currentPosition2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The position is written to the model before reloadPlayer is called, so these two
                // steps must keep this order.
                playModel2.setCurrentPosition(currentPosition2.intValue() - 1);
                this.activity.reloadPlayer();
                return;
            }
            Toast.makeText(this.activity, "已经是第一个了", Toast.LENGTH_SHORT).show();
            return;
        }
        VplayModel playModel4 = this.activity.getPlayModel();
        if (playModel4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Integer currentPosition3 = playModel4.getCurrentPosition();
        if (currentPosition3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int intValue = currentPosition3.intValue();
        VplayModel playModel5 = this.activity.getPlayModel();
        if (playModel5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        List<VinfoModel.InfosBean.PlaydataBean.LinkBean> playdata = playModel5.getPlaydata();
        if (playdata == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The last valid index is size - 1: with 4 links, position 2 moves to 3 while position 3
        // shows the Toast; an empty list gives -1, so every position from 0 up shows the Toast.
        if (intValue < playdata.size() - 1) {
            // The loading bar is shown before the reload starts; nothing in this listener hides it
            // again.
            ProgressBar progressBar2 = this.activity.findViewById(R.id.pb_loading);
            Intrinsics.checkNotNullExpressionValue(progressBar2, "pb_loading");
            progressBar2.setVisibility(View.VISIBLE);
            VplayModel playModel6 = this.activity.getPlayModel();
            if (playModel6 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            VplayModel playModel7 = this.activity.getPlayModel();
            if (playModel7 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Integer currentPosition4 = playModel7.getCurrentPosition();
            if (currentPosition4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            playModel6.setCurrentPosition(currentPosition4.intValue() + 1);
            this.activity.reloadPlayer();
            return;
        }
        Toast.makeText(this.activity, "已经是最后一个了", Toast.LENGTH_SHORT).show();
    }
}
