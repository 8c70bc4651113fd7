package unnamed;

import android.view.View;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.norrolin.drasazo.R;
import com.norrolin.drasazo.home.vplay.VplayActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects its action by mode, where 0 closes the player and 1 opens the quality popup.
 */
public final class VplayClickListener implements View.OnClickListener {
    public final int mode;
    public final VplayActivity activity;

    public VplayClickListener(int mode, VplayActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1: {
                // Builds the quality popup and shows it anchored to the quality label.
                activity.initQualityPopup(activity);
                QMUIPopup popup = activity.getQualityPopup();
                // Every later read is null-checked again because each one calls the getter afresh.
                if (popup == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                popup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                QMUIPopup popup2 = activity.getQualityPopup();
                if (popup2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                popup2.preferredDirection(QMUIPopup.DIRECTION_TOP);
                QMUIPopup popup3 = activity.getQualityPopup();
                if (popup3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The anchor is the quality label view, so the popup opens next to that
                // label.
                popup3.show(activity.findViewById(R.id.tv_qxd));
                break;
            }
            // Any value other than 0 or 1 throws here.
            default:
                throw null;
        }
    }
}
