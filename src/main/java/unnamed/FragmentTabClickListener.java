/*
 * Switches the visible page in MainActivity when a tab is tapped, with the listener's mode picking
 * which of the activity's fragments to show. The fragment on screen and the latest transaction
 * live in Ref.ObjectRef holders passed in at construction. Listeners built with the same holders
 * therefore share them, and each click hides what the last click showed. All five cases run the
 * same hide, swap, show and commit steps and differ only in the list index.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrolin.drasazo.main.MainActivity;
import com.norrolin.drasazo.total.BaseFragment;

import kotlin.jvm.internal.Ref;

public final class FragmentTabClickListener implements View.OnClickListener
{
	// index of the tab whose fragment is shown on click
	public final int mode;
	/**
	 * Its fragment list is indexed by `mode`.
	 */
	public final MainActivity activity;
	/**
	 * Holds the transaction created on the latest click and is overwritten each time.
	 */
	public final Ref.ObjectRef<FragmentTransaction> transactionHolder;
	public final FragmentManager fragmentManager;
	/**
	 * Holds the fragment now on screen. It must already hold a fragment before the first click,
	 * since its value is hidden first.
	 */
	public final Ref.ObjectRef<BaseFragment> fragmentHolder;
	
	public FragmentTabClickListener(int mode, MainActivity activity, Ref.ObjectRef<FragmentTransaction> transactionHolder, FragmentManager fragmentManager, Ref.ObjectRef<BaseFragment> fragmentHolder)
	{
		this.mode = mode;
		this.activity = activity;
		this.transactionHolder = transactionHolder;
		this.fragmentManager = fragmentManager;
		this.fragmentHolder = fragmentHolder;
	}
	
	@Override
	public final void onClick(View it)
	{
		switch(this.mode)
		{
			case 0:
				// A fresh transaction is begun per click, because a committed FragmentTransaction
				// cannot be committed again.
				this.transactionHolder.element = this.fragmentManager.beginTransaction();
				// The old fragment is hidden before the holder is overwritten; swapping these
				// steps would hide the new fragment instead. For example, with fragment 0 showing
				// and mode 2, fragment 0 is hidden, then index 2 is stored and shown. Tapping the
				// tab already showing hides and shows the same fragment in one transaction.
				this.transactionHolder.element.hide(this.fragmentHolder.element);
				this.fragmentHolder.element = this.activity.getFragments().get(0);
				this.transactionHolder.element.show(this.fragmentHolder.element);
				this.transactionHolder.element.commit();
				break;
			case 1:
				this.transactionHolder.element = this.fragmentManager.beginTransaction();
				this.transactionHolder.element.hide(this.fragmentHolder.element);
				this.fragmentHolder.element = this.activity.getFragments().get(1);
				this.transactionHolder.element.show(this.fragmentHolder.element);
				this.transactionHolder.element.commit();
				break;
			case 2:
				this.transactionHolder.element = this.fragmentManager.beginTransaction();
				this.transactionHolder.element.hide(this.fragmentHolder.element);
				this.fragmentHolder.element = this.activity.getFragments().get(2);
				this.transactionHolder.element.show(this.fragmentHolder.element);
				this.transactionHolder.element.commit();
				break;
			case 3:
				this.transactionHolder.element = this.fragmentManager.beginTransaction();
				this.transactionHolder.element.hide(this.fragmentHolder.element);
				this.fragmentHolder.element = this.activity.getFragments().get(3);
				this.transactionHolder.element.show(this.fragmentHolder.element);
				this.transactionHolder.element.commit();
				break;
			case 4:
				this.transactionHolder.element = this.fragmentManager.beginTransaction();
				this.transactionHolder.element.hide(this.fragmentHolder.element);
				this.fragmentHolder.element = this.activity.getFragments().get(4);
				this.transactionHolder.element.show(this.fragmentHolder.element);
				this.transactionHolder.element.commit();
				break;
			default:
				// Only modes 0 to 4 are handled, and mode 4 needs getFragments() to hold at least
				// five entries.
				throw null;
		}
	}
}
