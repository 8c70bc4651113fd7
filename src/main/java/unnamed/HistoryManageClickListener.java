/*
 * Handles the manage and select-all buttons on the history screen, working on the fragment's item
 * list and RecyclerView adapter. Action 0 toggles manage display with the tv_manage label text as
 * its only state: it shows or hides each item's checkbox, shows or hides the rl_all_checkx row and
 * collapses the app bar on entry. Action 1 checks or unchecks every item through setCustomChecked,
 * with the fragment's refreshing flag serving as the select-all state, and updates rb_fav_total
 * and the selected count. Views are fetched through requireView() on each click, so the fragment's
 * view must exist.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolin.drasazo.R;
import com.norrolin.drasazo.local.HistoryFragment;
import com.norrolin.drasazo.model.local.LocalXModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// 0 = toggle manage mode, 1 = toggle select all.
public final class HistoryManageClickListener implements View.OnClickListener {
    /**
     * Cast to HistoryFragment on every click; findViewById results are asserted non-null, so its
     * views must be present.
     */
    public final HistoryFragment historyFragment;
    /**
     * Chooses the branch in onClick; values other than 0 and 1 reach throw null, a
     * NullPointerException.
     */
    public final int clickAction;

    public HistoryManageClickListener(int clickAction, HistoryFragment historyFragment) {
        this.clickAction = clickAction;
        this.historyFragment = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        if (clickAction == 0) {
            TextView textView = this.historyFragment.requireView().findViewById(R.id.tv_manage);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_manage");
            // Text equal to "管理" means manage display is off, so this press turns it on; any other
            // text turns it off.
            if (Intrinsics.areEqual(textView.getText(), "管理")) {
                TextView textView2 = this.historyFragment.requireView().findViewById(R.id.tv_manage);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_manage");
                textView2.setText("取消");
                // The fragment's list starts empty, not null, so neither this check nor select-all's throw fires.
                if (this.historyFragment.getItems() != null) {
                    ArrayList<LocalXModel.InfosBean> items = this.historyFragment.getItems();
                    if (items == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Only showCheck is set, so custom-checked values survive entering and leaving
                    // manage display.
                    for (LocalXModel.InfosBean infosBean : items) {
                        infosBean.setShowCheck(true);
                    }
                    if (this.historyFragment.getAdapter() != null) {
                        RecyclerView.Adapter adapter = this.historyFragment.getAdapter();
                        if (adapter == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // These steps run even when items is null, so the row and the collapsed app bar
                // still appear.
                RelativeLayout relativeLayout = this.historyFragment.requireView().findViewById(R.id.rl_all_checkx);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_all_checkx");
                relativeLayout.setVisibility(View.VISIBLE);
                this.historyFragment.getAppBarLayout().setExpanded(false, true);
                return;
            }
            TextView textView3 = this.historyFragment.requireView().findViewById(R.id.tv_manage);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_manage");
            textView3.setText("管理");
            // A null list skips the checkbox reset, but the label and the hidden row are still
            // restored.
            if (this.historyFragment.getItems() != null) {
                ArrayList<LocalXModel.InfosBean> items2 = this.historyFragment.getItems();
                if (items2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                for (LocalXModel.InfosBean infosBean2 : items2) {
                    infosBean2.setShowCheck(false);
                }
                if (this.historyFragment.getAdapter() != null) {
                    RecyclerView.Adapter adapter2 = this.historyFragment.getAdapter();
                    if (adapter2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    adapter2.notifyDataSetChanged();
                }
            }
            RelativeLayout relativeLayout2 = this.historyFragment.requireView().findViewById(R.id.rl_all_checkx);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_all_checkx");
            relativeLayout2.setVisibility(View.GONE);
            return;
        }
        if (clickAction != 1) {
            throw null;
        }
        // A false refreshing flag means the items are not all selected yet, so this branch selects
        // all.
        if (!this.historyFragment.getRefreshing()) {
            ArrayList<LocalXModel.InfosBean> items3 = this.historyFragment.getItems();
            if (items3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // An empty list skips only the label change and the item loop; the radio button, count
            // and flag below still change.
            if (items3.size() > 0) {
                TextView textView4 = this.historyFragment.requireView().findViewById(R.id.tv_manage);
                Intrinsics.checkNotNullExpressionValue(textView4, "tv_manage");
                textView4.setText("取消");
                ArrayList<LocalXModel.InfosBean> items4 = this.historyFragment.getItems();
                if (items4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                for (LocalXModel.InfosBean infosBean3 : items4) {
                    infosBean3.setShowCheck(true);
                    // Both flags are set, so a select-all press also shows the checkboxes, even
                    // outside manage display.
                    infosBean3.setCustomChecked(true);
                }
                if (this.historyFragment.getAdapter() != null) {
                    RecyclerView.Adapter adapter3 = this.historyFragment.getAdapter();
                    if (adapter3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    adapter3.notifyDataSetChanged();
                }
            }
            RadioButton radioButton = this.historyFragment.requireView().findViewById(R.id.rb_fav_total);
            Intrinsics.checkNotNullExpressionValue(radioButton, "rb_fav_total");
            radioButton.setChecked(true);
            ArrayList<LocalXModel.InfosBean> items5 = this.historyFragment.getItems();
            if (items5 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // For 5 items the stored selected count becomes 5 before updateSelectedCount(0) runs,
            // and the flag turns true so the next press clears.
            this.historyFragment.setSelectedCount(items5.size());
            this.historyFragment.updateSelectedCount(0);
            this.historyFragment.setRefreshing(true);
            return;
        }
        ArrayList<LocalXModel.InfosBean> items6 = this.historyFragment.getItems();
        if (items6 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Unlike the select branch, clearing does nothing on an empty list, so the flag stays
        // true; the radio button and count are reset only when there are items.
        if (items6.size() > 0) {
            ArrayList<LocalXModel.InfosBean> items7 = this.historyFragment.getItems();
            if (items7 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            for (LocalXModel.InfosBean infosBean4 : items7) {
                infosBean4.setShowCheck(true);
                // Checkboxes stay shown while each custom-checked value is cleared.
                infosBean4.setCustomChecked(false);
            }
            if (this.historyFragment.getAdapter() != null) {
                RecyclerView.Adapter adapter4 = this.historyFragment.getAdapter();
                if (adapter4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                adapter4.notifyDataSetChanged();
            }
            RadioButton radioButton2 = this.historyFragment.requireView().findViewById(R.id.rb_fav_total);
            Intrinsics.checkNotNullExpressionValue(radioButton2, "rb_fav_total");
            radioButton2.setChecked(false);
            this.historyFragment.setSelectedCount(0);
            this.historyFragment.updateSelectedCount(0);
            this.historyFragment.setRefreshing(false);
        }
    }
}
