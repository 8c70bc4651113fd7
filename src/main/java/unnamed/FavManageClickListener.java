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

/**
 * Mode 0 drives the "管理"/"取消" manage button. Mode 1 drives the select-all row.
 */
public final class FavManageClickListener implements View.OnClickListener
{
	// 0: toggles manage mode, 1: toggles select-all
	public final int mode;
	public final Object fragment;
	
	@Override
	public final void onClick(View it)
	{
		ArrayList items;
		TextView manageText;
		RadioButton totalButton;
		
		switch(this.mode)
		{
			case 0:
				manageText = (TextView)((FavFragment)this.fragment).requireView().findViewById(R.id.tv_manage);
				Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
				// The button label itself is the state. "管理" means not managing, so this click
				// enters manage mode. Changing the label strings elsewhere breaks this check.
				if(Intrinsics.areEqual((Object)manageText.getText(), (Object)"管理"))
				{
					manageText = (TextView)((FavFragment)this.fragment).requireView().findViewById(R.id.tv_manage);
					Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
					manageText.setText((CharSequence)"取消");
					// A null item list ends the click with an exception instead of skipping it.
					items = ((FavFragment)this.fragment).getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					for(LocalXModel.InfosBean infos: (ArrayList<LocalXModel.InfosBean>)items)
					{
						infos.setShowCheck(true);
					}
					
					// The adapter may not exist yet; the item flags are still updated so the list
					// shows them once it binds.
					if(((FavFragment)this.fragment).getAdapter() != null)
					{
						((FavFragment)this.fragment).getAdapter().notifyDataSetChanged();
					}
					
					RelativeLayout rl_all_checkx = (RelativeLayout)((FavFragment)this.fragment).requireView().findViewById(R.id.rl_all_checkx);
					Intrinsics.checkNotNullExpressionValue(rl_all_checkx, "rl_all_checkx");
					rl_all_checkx.setVisibility(View.VISIBLE);
					((FavFragment)this.fragment).getAppbarFav().setExpanded(false, true);
				}
				else
				{
					manageText = (TextView)((FavFragment)this.fragment).requireView().findViewById(R.id.tv_manage);
					Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
					manageText.setText((CharSequence)"管理");
					items = ((FavFragment)this.fragment).getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					for(LocalXModel.InfosBean i: (ArrayList<LocalXModel.InfosBean>)items)
					{
						i.setShowCheck(false);
					}
					
					if(((FavFragment)this.fragment).getAdapter() != null)
					{
						((FavFragment)this.fragment).getAdapter().notifyDataSetChanged();
					}
					
					RelativeLayout rl_all_checkxx = (RelativeLayout)((FavFragment)this.fragment).requireView().findViewById(R.id.rl_all_checkx);
					Intrinsics.checkNotNullExpressionValue(rl_all_checkxx, "rl_all_checkx");
					rl_all_checkxx.setVisibility(View.GONE);
				}
				break;
			case 1:
				// This flag records select-all, not the manage state shown by the button. It is
				// set only after every item has been checked.
				if(!((FavFragment)this.fragment).getManageMode())
				{
					items = ((FavFragment)this.fragment).getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// With an empty list, no items change, but the button is checked and the flag
					// is still set below.
					if(items.size() > 0)
					{
						manageText = (TextView)((FavFragment)this.fragment).requireView().findViewById(R.id.tv_manage);
						Intrinsics.checkNotNullExpressionValue(manageText, "tv_manage");
						// Selecting all also switches the manage button into its cancel state.
						// That keeps mode 0's label check consistent, so the next mode 0 click
						// leaves manage mode.
						manageText.setText((CharSequence)"取消");
						items = ((FavFragment)this.fragment).getItems();
						if(items == null)
						{
							Intrinsics.throwNpe();
							throw null;
						}
						
						Iterable beans = (Iterable)items;
						Iterator iterator = beans.iterator();
						
						while(iterator.hasNext())
						{
							Object element;
							element = iterator.next();
							LocalXModel.InfosBean bean = (LocalXModel.InfosBean)element;
							bean.setShowCheck(true);
							bean.setCustomChecked(true);
						}
						
						if(((FavFragment)this.fragment).getAdapter() != null)
						{
							((FavFragment)this.fragment).getAdapter().notifyDataSetChanged();
						}
					}
					
					totalButton = (RadioButton)((FavFragment)this.fragment).requireView().findViewById(R.id.rb_fav_total);
					Intrinsics.checkNotNullExpressionValue(totalButton, "rb_fav_total");
					totalButton.setChecked(true);
					// The selected count equals the list size. For example, 4 favourites give a
					// count of 4.
					((FavFragment)this.fragment).setSelectedCount(((FavFragment)this.fragment).getItems().size());
					((FavFragment)this.fragment).updateSelectedCount(0);
					((FavFragment)this.fragment).setManageMode(true);
				}
				else
				{
					items = ((FavFragment)this.fragment).getItems();
					if(items == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// Deselecting needs at least one item. With an empty list nothing changes and
					// the flag stays set.
					if(items.size() > 0)
					{
						items = ((FavFragment)this.fragment).getItems();
						if(items == null)
						{
							Intrinsics.throwNpe();
							throw null;
						}
						
						Iterable beans = (Iterable)items;
						Iterator iterator = beans.iterator();
						
						while(iterator.hasNext())
						{
							Object element;
							element = iterator.next();
							LocalXModel.InfosBean bean = (LocalXModel.InfosBean)element;
							bean.setShowCheck(true);
							// Check boxes stay visible after deselecting, because manage mode is
							// still active.
							bean.setCustomChecked(false);
						}
						
						if(((FavFragment)this.fragment).getAdapter() != null)
						{
							((FavFragment)this.fragment).getAdapter().notifyDataSetChanged();
						}
						
						totalButton = (RadioButton)((FavFragment)this.fragment).requireView().findViewById(R.id.rb_fav_total);
						Intrinsics.checkNotNullExpressionValue(totalButton, "rb_fav_total");
						totalButton.setChecked(false);
						((FavFragment)this.fragment).setSelectedCount(0);
						((FavFragment)this.fragment).updateSelectedCount(0);
						((FavFragment)this.fragment).setManageMode(false);
					}
				}
				break;
			default:
				throw null;
		}
	}
	
	public FavManageClickListener(int mode, Object fragment)
	{
		this.mode = mode;
		this.fragment = fragment;
	}
}
