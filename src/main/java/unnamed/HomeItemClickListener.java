/*
 * Opens the detail view for one home-list item: actions 0 and 1 both pass the captured info bean
 * to the adapter's openVinfo, and any other action value reaches throw null, a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.norrolin.drasazo.adapter.HomeTypeVAdapter;
import com.norrolin.drasazo.model.home.HBModel;

public final class HomeItemClickListener implements View.OnClickListener {
    public final HomeTypeVAdapter adapter;
    public final int clickAction;
    /**
     * Fixed when the listener is built, so each click opens this same bean.
     */
    public final HBModel.InfosBean infoBean;

    public HomeItemClickListener(int clickAction, HomeTypeVAdapter adapter, HBModel.InfosBean infoBean) {
        this.clickAction = clickAction;
        this.adapter = adapter;
        this.infoBean = infoBean;
    }

    @Override
    public final void onClick(View view) {
        if (clickAction == 0) {
            adapter.openVinfo(infoBean);
            return;
        }
        if (clickAction == 1) {
            adapter.openVinfo(infoBean);
            return;
        }
        throw null;
    }
}
