package unnamed;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.norrolin.drasazo.R;
import com.norrolin.drasazo.home.vplay.VplayActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects its action by switching_field, where 0 closes the player and 1 opens the quality popup;
 * param must be a VplayActivity.
 */
public final class VplayClickListener implements View.OnClickListener {
    public final int switching_field;
    public final Object param;

    public VplayClickListener(int switching_field, Object param) {
        this.switching_field = switching_field;
        this.param = param;
    }

    @Override
    public final void onClick(View view) {
        switch (switching_field) {
            case 0:
                ((VplayActivity)param).finish();
                break;
            case 1: {
                // Builds the quality popup and shows it anchored to the quality label.
                ((VplayActivity)param).initQualityPopup((VplayActivity)param);
                QMUIPopup popup = ((VplayActivity)param).getQualityPopup();
                // Every later read is null-checked again because each one calls the getter afresh.
                if (popup == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                popup.animStyle(3);
                QMUIPopup popup2 = ((VplayActivity)param).getQualityPopup();
                if (popup2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                popup2.preferredDirection(0);
                QMUIPopup popup3 = ((VplayActivity)param).getQualityPopup();
                if (popup3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The anchor is the cached quality label view, so the popup opens next to that
                // label.
                popup3.show((TextView)((VplayActivity)param).findViewById(R.id.tv_qxd));
                ((VplayActivity)param).getQualityPopup();
                break;
            }
            // Any value other than 0 or 1 throws here.
            default:
                throw null;
        }
    }
}
