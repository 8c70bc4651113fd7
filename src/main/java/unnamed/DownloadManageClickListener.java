/*
 * Handles two buttons on the downloads screen, both acting on the fragment's path list and its
 * RecyclerView adapter. Action 0 switches the list between normal and manage display, and keeps
 * that state only in the tv_manage label text: it shows or hides each item's checkbox, shows or
 * hides the rl_all_checkx row and collapses the app bar on entry. Action 1 checks or unchecks
 * every item, using the fragment's manage-mode flag as its state, and updates the rb_fav_total
 * button and the selected count. Views are looked up through requireView() on each click, so the
 * fragment must have its view when clicked.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolin.drasazo.R;
import com.norrolin.drasazo.local.DownloadFragment;
import com.norrolin.drasazo.model.local.DownloadPathModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// 0 = toggle manage mode, 1 = toggle select all.
public final class DownloadManageClickListener implements View.OnClickListener {
    /**
     * Cast to DownloadFragment on every click; the fragment's views must exist when clicked, since
     * findViewById results are asserted non-null.
     */
    public final DownloadFragment downloadFragment;
    /**
     * Chooses the branch in onClick; values other than 0 and 1 end in throw null, a
     * NullPointerException.
     */
    public final int clickAction;

    public DownloadManageClickListener(int clickAction, DownloadFragment downloadFragment) {
        this.clickAction = clickAction;
        this.downloadFragment = downloadFragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 1 is handled in this block; action 0 starts after it.
        if (clickAction != 0) {
            if (clickAction != 1) {
                throw null;
            }
            // Here the manage-mode flag means every item was last checked by this button: false
            // selects all, true clears.
            if (!this.downloadFragment.getManageMode()) {
                ArrayList<DownloadPathModel> pathList = this.downloadFragment.getPathList();
                // A null path list fails with a NullPointerException before any view changes.
                if (pathList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // An empty list skips the label change and the item loop, but the radio button,
                // counts and flag below still change, so the flag ends true even with nothing
                // selected.
                if (pathList.size() > 0) {
                    TextView textView = this.downloadFragment.requireView().findViewById(R.id.tv_manage);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_manage");
                    textView.setText("取消");
                    ArrayList<DownloadPathModel> pathList2 = this.downloadFragment.getPathList();
                    if (pathList2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Both showCheck and checked are set, so the checkboxes become visible even if
                    // manage display was never entered through action 0.
                    for (DownloadPathModel downloadPathModel : pathList2) {
                        Intrinsics.checkNotNullExpressionValue(downloadPathModel, "datasBean");
                        downloadPathModel.setShowCheck(Boolean.TRUE);
                        downloadPathModel.setChecked(Boolean.TRUE);
                    }
                    // A missing adapter only skips the redraw; the item flags are still changed.
                    if (this.downloadFragment.getAdapter() != null) {
                        RecyclerView.Adapter adapter = this.downloadFragment.getAdapter();
                        if (adapter == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                RadioButton radioButton = this.downloadFragment.requireView().findViewById(R.id.rb_fav_total);
                Intrinsics.checkNotNullExpressionValue(radioButton, "rb_fav_total");
                radioButton.setChecked(true);

                ArrayList<DownloadPathModel> pathList3 = this.downloadFragment.getPathList();
                if (pathList3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                this.downloadFragment.updateSelectedCount(pathList3.size());
                this.downloadFragment.updateSelectedCount(0);
                // Setting the flag last makes the next action-1 press take the clear branch below.
                this.downloadFragment.setManageMode(true);
                return;
            }
            ArrayList<DownloadPathModel> pathList4 = this.downloadFragment.getPathList();
            if (pathList4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // With an empty list this branch returns without touching anything, so select all on
            // an empty list followed by a second press leaves the flag true and rb_fav_total
            // checked.
            if (pathList4.size() > 0) {
                ArrayList<DownloadPathModel> pathList5 = this.downloadFragment.getPathList();
                if (pathList5 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                for (DownloadPathModel downloadPathModel2 : pathList5) {
                    Intrinsics.checkNotNullExpressionValue(downloadPathModel2, "datasBean");
                    downloadPathModel2.setShowCheck(Boolean.TRUE);
                    // Checkboxes stay visible while their checked state is cleared, so the list
                    // remains in manage display.
                    downloadPathModel2.setChecked(false);
                }
                if (this.downloadFragment.getAdapter() != null) {
                    RecyclerView.Adapter adapter2 = this.downloadFragment.getAdapter();
                    if (adapter2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    adapter2.notifyDataSetChanged();
                }

                RadioButton radioButton2 = this.downloadFragment.requireView().findViewById(R.id.rb_fav_total);
                Intrinsics.checkNotNullExpressionValue(radioButton2, "rb_fav_total");
                radioButton2.setChecked(false);

                this.downloadFragment.updateSelectedCount(0);
                this.downloadFragment.updateSelectedCount(0);
                // With 3 paths, the first press checks all 3 and sets the flag true; this second
                // press unchecks all 3 and sets it back to false.
                this.downloadFragment.setManageMode(false);
                return;
            }
            return;
        }

        // Action 0: the label's current text decides the direction, so the label must read "管理"
        // for a press to enter manage display.
        TextView textView2 = this.downloadFragment.requireView().findViewById(R.id.tv_manage);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_manage");
        if (Intrinsics.areEqual(textView2.getText(), "管理")) {
            TextView textView3 = this.downloadFragment.requireView().findViewById(R.id.tv_manage);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_manage");
            textView3.setText("取消");
            ArrayList<DownloadPathModel> pathList6 = this.downloadFragment.getPathList();
            if (pathList6 == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Only showCheck changes; each item's checked value is left as it was.
            for (DownloadPathModel downloadPathModel3 : pathList6) {
                Intrinsics.checkNotNullExpressionValue(downloadPathModel3, "infobean");
                downloadPathModel3.setShowCheck(true);
            }
            if (this.downloadFragment.getAdapter() != null) {
                RecyclerView.Adapter adapter3 = this.downloadFragment.getAdapter();
                if (adapter3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                adapter3.notifyDataSetChanged();
            }

            // The rl_all_checkx row is shown only in manage display, and setExpanded(false, true)
            // collapses the app bar with animation.
            RelativeLayout relativeLayout = this.downloadFragment.requireView().findViewById(R.id.rl_all_checkx);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_all_checkx");
            relativeLayout.setVisibility(View.VISIBLE);
            this.downloadFragment.getAppbarFav().setExpanded(false, true);
            return;
        }

        // Any label text other than "管理" leads here, restoring that text and hiding every
        // checkbox.
        TextView textView4 = this.downloadFragment.requireView().findViewById(R.id.tv_manage);
        Intrinsics.checkNotNullExpressionValue(textView4, "tv_manage");
        textView4.setText("管理");
        ArrayList<DownloadPathModel> pathList7 = this.downloadFragment.getPathList();
        if (pathList7 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        for (DownloadPathModel infobean2 : pathList7) {
            Intrinsics.checkNotNullExpressionValue(infobean2, "infobean");
            infobean2.setShowCheck(false);
        }
        if (this.downloadFragment.getAdapter() != null) {
            RecyclerView.Adapter adapter4 = this.downloadFragment.getAdapter();
            if (adapter4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            adapter4.notifyDataSetChanged();
        }

        RelativeLayout relativeLayout2 = this.downloadFragment.requireView().findViewById(R.id.rl_all_checkx);
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_all_checkx");
        // GONE removes the row from layout; the manage-mode flag and checked values are left
        // unchanged when leaving manage display.
        relativeLayout2.setVisibility(View.GONE);
    }
}
