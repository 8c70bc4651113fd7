package unnamed;

import android.view.View;

import com.norrolin.drasazo.adapter.HomeTypeVAdapter;
import com.norrolin.drasazo.model.home.HBModel;

/**
 * Actions 0 and 1 both open the same detail screen for the bound item; any other action throws.
 */
public final class HomeItemClickListener implements View.OnClickListener {
    /**
     * Cast to HomeTypeVAdapter on click and infoBean to HBModel.InfosBean, so both must have those
     * runtime types.
     */
    public final Object adapter;
    public final int clickAction;
    public final Object infoBean;

    public HomeItemClickListener(int i2, Object obj, Object obj2) {
        this.clickAction = i2;
        this.adapter = obj;
        this.infoBean = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.clickAction;
        if (i2 == 0) {
            ((HomeTypeVAdapter) this.adapter).openVinfo((HBModel.InfosBean) this.infoBean);
            return;
        }
        if (i2 == 1) {
            ((HomeTypeVAdapter) this.adapter).openVinfo((HBModel.InfosBean) this.infoBean);
            return;
        }
        throw null;
    }
}
