package unnamed;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.norrolin.drasazo.R;
import com.norrolin.drasazo.home.vplay.VplayActivity;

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
                VplayActivity.initQualityPopup((VplayActivity)param, (VplayActivity)param);
                b.i.a.g.c.e_2 popup = ((VplayActivity)param).getQualityPopup();
                // Every later read is null-checked again because each one calls the getter afresh.
                if (popup == null) {
                    g.c.b.e_2.b();
                    throw null;
                }
                popup.a(3);
                b.i.a.g.c.e_2 popup2 = ((VplayActivity)param).getQualityPopup();
                if (popup2 == null) {
                    g.c.b.e_2.b();
                    throw null;
                }
                popup2.b(0);
                QMUIBasePopup popup3 = ((VplayActivity)param).getQualityPopup();
                if (popup3 == null) {
                    g.c.b.e_2.b();
                    throw null;
                }
                // The anchor is the cached quality label view, so the popup opens next to that
                // label.
                popup3.c((TextView)((VplayActivity)param).findCachedViewById(R.id.tv_qxd));
                ((VplayActivity)param).getQualityPopup();
                break;
            }
            // Any value other than 0 or 1 throws here.
            default:
                throw null;
        }
    }
}
