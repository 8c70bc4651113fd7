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

import g.c.b.e_2;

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
				manageText = (TextView)((FavFragment)this.fragment).findViewCached(R.id.tv_manage);
				e_2.a(manageText, "tv_manage");
				// The button label itself is the state. "管理" means not managing, so this click
				// enters manage mode. Changing the label strings elsewhere breaks this check.
				if(e_2.a((Object)manageText.getText(), (Object)"管理"))
				{
					manageText = (TextView)((FavFragment)this.fragment).findViewCached(R.id.tv_manage);
					e_2.a(manageText, "tv_manage");
					manageText.setText((CharSequence)"取消");
					// A null item list ends the click with an exception instead of skipping it.
					items = FavFragment.getItems((FavFragment)this.fragment);
					if(items == null)
					{
						e_2.b();
						throw null;
					}
					
					for(LocalXModel.InfosBean infos: (ArrayList<LocalXModel.InfosBean>)items)
					{
						infos.setShowCheck(true);
					}
					
					// The adapter may not exist yet; the item flags are still updated so the list
					// shows them once it binds.
					if(FavFragment.getAdapter((FavFragment)this.fragment) != null)
					{
						FavFragment.getAdapter((FavFragment)this.fragment).notifyDataSetChanged();
					}
					
					RelativeLayout rl_all_checkx = (RelativeLayout)((FavFragment)this.fragment).findViewCached(R.id.rl_all_checkx);
					e_2.a(rl_all_checkx, "rl_all_checkx");
					rl_all_checkx.setVisibility(View.VISIBLE);
					((FavFragment)this.fragment).getAppBar().setExpanded(false, true);
				}
				else
				{
					manageText = (TextView)((FavFragment)this.fragment).findViewCached(R.id.tv_manage);
					e_2.a(manageText, "tv_manage");
					manageText.setText((CharSequence)"管理");
					items = FavFragment.getItems((FavFragment)this.fragment);
					if(items == null)
					{
						e_2.b();
						throw null;
					}
					
					for(LocalXModel.InfosBean i: (ArrayList<LocalXModel.InfosBean>)items)
					{
						i.setShowCheck(false);
					}
					
					if(FavFragment.getAdapter((FavFragment)this.fragment) != null)
					{
						FavFragment.getAdapter((FavFragment)this.fragment).notifyDataSetChanged();
					}
					
					RelativeLayout rl_all_checkxx = (RelativeLayout)((FavFragment)this.fragment).findViewCached(R.id.rl_all_checkx);
					e_2.a(rl_all_checkxx, "rl_all_checkx");
					rl_all_checkxx.setVisibility(View.GONE);
				}
				break;
			case 1:
				// This flag records select-all, not the manage state shown by the button. It is
				// set only after every item has been checked.
				if(!FavFragment.isManageMode((FavFragment)this.fragment))
				{
					items = FavFragment.getItems((FavFragment)this.fragment);
					if(items == null)
					{
						e_2.b();
						throw null;
					}
					
					// With an empty list, no items change, but the button is checked and the flag
					// is still set below.
					if(items.size() > 0)
					{
						manageText = (TextView)((FavFragment)this.fragment).findViewCached(R.id.tv_manage);
						e_2.a(manageText, "tv_manage");
						// Selecting all also switches the manage button into its cancel state.
						// That keeps mode 0's label check consistent, so the next mode 0 click
						// leaves manage mode.
						manageText.setText((CharSequence)"取消");
						items = FavFragment.getItems((FavFragment)this.fragment);
						if(items == null)
						{
							e_2.b();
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
						
						if(FavFragment.getAdapter((FavFragment)this.fragment) != null)
						{
							FavFragment.getAdapter((FavFragment)this.fragment).notifyDataSetChanged();
						}
					}
					
					totalButton = (RadioButton)((FavFragment)this.fragment).findViewCached(R.id.rb_fav_total);
					e_2.a(totalButton, "rb_fav_total");
					totalButton.setChecked(true);
					// The selected count equals the list size. For example, 4 favourites give a
					// count of 4.
					FavFragment.setSelectedCount((FavFragment)this.fragment, FavFragment.getItems((FavFragment)this.fragment).size());
					((FavFragment)this.fragment).onPageChanged(0);
					FavFragment.setManageMode((FavFragment)this.fragment, true);
				}
				else
				{
					items = FavFragment.getItems((FavFragment)this.fragment);
					if(items == null)
					{
						e_2.b();
						throw null;
					}
					
					// Deselecting needs at least one item. With an empty list nothing changes and
					// the flag stays set.
					if(items.size() > 0)
					{
						items = FavFragment.getItems((FavFragment)this.fragment);
						if(items == null)
						{
							e_2.b();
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
						
						if(FavFragment.getAdapter((FavFragment)this.fragment) != null)
						{
							FavFragment.getAdapter((FavFragment)this.fragment).notifyDataSetChanged();
						}
						
						totalButton = (RadioButton)((FavFragment)this.fragment).findViewCached(R.id.rb_fav_total);
						e_2.a(totalButton, "rb_fav_total");
						totalButton.setChecked(false);
						FavFragment.setSelectedCount((FavFragment)this.fragment, 0);
						((FavFragment)this.fragment).onPageChanged(0);
						FavFragment.setManageMode((FavFragment)this.fragment, false);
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
