/*
 * Handles two buttons on the favourites screen, chosen by mode: one switches the list between
 * normal and manage display, the other selects or clears every item. Both branches set flags on
 * each InfosBean in the fragment's item list and then ask the fragment's adapter to redraw all
 * rows. Mode 0 reads its current state from the manage label's text. Mode 1 reads it from the
 * fragment's manage-mode flag, which only mode 1 changes here.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolin.drasazo.R;
import com.norrolin.drasazo.local.FavFragment;
import com.norrolin.drasazo.model.local.LocalXModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FavManageClickListener implements View.OnClickListener
{
	// 0: toggles manage mode, 1: toggles select-all
	public final int mode;
	public final FavFragment fragment;
	
	@Override
	public final void onClick(View it)
	{
		ArrayList<LocalXModel.InfosBean> items;
		TextView manageText;
		RadioButton totalButton;
		
		switch(this.mode)
		{
			case 0:
				manageText = this.fragment.requireView().findViewById(R.id.tv_manage);
				Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
				// The label text is the state. While it reads 管理 (manage), the list is in normal
				// display, so this branch enters manage display and relabels the button 取消
				// (cancel); any other text takes the leave branch.
				if(Intrinsics.areEqual(manageText.getText(), "管理"))
				{
					manageText = this.fragment.requireView().findViewById(R.id.tv_manage);
					Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
					manageText.setText("取消");
					items = this.fragment.getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// Every item shows its check box, and checked flags are left as they were, so
					// earlier selections show again.
					for(LocalXModel.InfosBean infos: items)
					{
						infos.setShowCheck(true);
					}
					
					// Skipped when no adapter is set; the flags on the items are still changed.
					if(this.fragment.getAdapter() != null)
					{
						this.fragment.getAdapter().notifyDataSetChanged();
					}
					
					// Shows the select-all bar and collapses the app bar with animation.
					RelativeLayout rl_all_checkx = this.fragment.requireView().findViewById(R.id.rl_all_checkx);
					Intrinsics.checkNotNullExpressionValue(rl_all_checkx, "rl_all_checkx");
					rl_all_checkx.setVisibility(View.VISIBLE);
					this.fragment.getAppbarFav().setExpanded(false, true);
				}
				else
				{
					manageText = this.fragment.requireView().findViewById(R.id.tv_manage);
					Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
					manageText.setText("管理");
					items = this.fragment.getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// Hides every check box; checked flags are kept.
					for(LocalXModel.InfosBean i: items)
					{
						i.setShowCheck(false);
					}
					
					if(this.fragment.getAdapter() != null)
					{
						this.fragment.getAdapter().notifyDataSetChanged();
					}
					
					// GONE rather than INVISIBLE, so the select-all bar also gives up its space in
					// the layout.
					RelativeLayout rl_all_checkxx = this.fragment.requireView().findViewById(R.id.rl_all_checkx);
					Intrinsics.checkNotNullExpressionValue(rl_all_checkxx, "rl_all_checkx");
					rl_all_checkxx.setVisibility(View.GONE);
				}
				break;
			case 1:
				// Here the flag acts as the select-all state: false means this click selects all,
				// true means it clears all.
				if(!this.fragment.getManageMode())
				{
					items = this.fragment.getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// With an empty list no rows change and the label stays, but the select-all
					// button, the count (0) and the flag below are still set.
					if(items.size() > 0)
					{
						manageText = this.fragment.requireView().findViewById(R.id.tv_manage);
						Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
						// Selecting all also enters manage display, so the label switches to
						// cancel, matching what mode 0 shows in that state.
						manageText.setText("取消");
						items = this.fragment.getItems();
						if(items == null)
						{
							Intrinsics.throwNpe();
							throw null;
						}
						
						Iterable beans = items;
						Iterator iterator = beans.iterator();
						
						while(iterator.hasNext())
						{
							Object element;
							element = iterator.next();
							LocalXModel.InfosBean bean = (LocalXModel.InfosBean)element;
							bean.setShowCheck(true);
							// Each item is both shown and checked, while mode 0 only touches the
							// visibility flag.
							bean.setCustomChecked(true);
						}
						
						if(this.fragment.getAdapter() != null)
						{
							this.fragment.getAdapter().notifyDataSetChanged();
						}
					}
					
					totalButton = this.fragment.requireView().findViewById(R.id.rb_fav_total);
					Intrinsics.checkNotNullExpressionValue(totalButton, "rb_fav_total");
					totalButton.setChecked(true);
					// The selected count becomes the list size, e.g. 7 items gives 7, before
					// updateSelectedCount(0) runs.
					this.fragment.setSelectedCount(this.fragment.getItems().size());
					this.fragment.updateSelectedCount(0);
					this.fragment.setManageMode(true);
				}
				else
				{
					items = this.fragment.getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// An empty list makes this branch do nothing, so the flag stays true and the
					// button stays checked.
					if(items.size() > 0)
					{
						items = this.fragment.getItems();
						if(items == null)
						{
							Intrinsics.throwNpe();
							throw null;
						}
						
						Iterable beans = items;
						Iterator iterator = beans.iterator();
						
						while(iterator.hasNext())
						{
							Object element;
							element = iterator.next();
							LocalXModel.InfosBean bean = (LocalXModel.InfosBean)element;
							// Check boxes stay visible because manage display continues; only the
							// checked flags are cleared.
							bean.setShowCheck(true);
							bean.setCustomChecked(false);
						}
						
						if(this.fragment.getAdapter() != null)
						{
							this.fragment.getAdapter().notifyDataSetChanged();
						}
						
						totalButton = this.fragment.requireView().findViewById(R.id.rb_fav_total);
						Intrinsics.checkNotNullExpressionValue(totalButton, "rb_fav_total");
						totalButton.setChecked(false);
						// The count is reset to 0 and the flag cleared, so the next click selects
						// all again.
						this.fragment.setSelectedCount(0);
						this.fragment.updateSelectedCount(0);
						this.fragment.setManageMode(false);
					}
				}
				break;
			default:
				// Only modes 0 and 1 are handled; any other mode throws a NullPointerException on
				// click.
				throw null;
		}
	}
	
	public FavManageClickListener(int mode, FavFragment fragment)
	{
		this.mode = mode;
		this.fragment = fragment;
	}
}
