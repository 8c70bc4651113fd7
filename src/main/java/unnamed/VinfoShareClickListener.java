/*
 * Serves the video detail screen's episode-list expand toggle and its share button, chosen by
 * mode. Modes 0 to 2 run identical code, so any of the three bound views toggles the same state.
 * That state is read from the text of tv_more_1. It is written to the adapter's expanded flag and
 * to both labels, tv_more_1 and tv_tv_more, keeping the two labels in step. Mode 3 sends a
 * plain-text share through the system chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrolin.drasazo.R;
import com.norrolin.drasazo.adapter.VinfoPlayAdapter;
import com.norrolin.drasazo.home.vinfo.VinfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VinfoShareClickListener implements View.OnClickListener
{
	// 0-2: expand or collapse the episode list, 3: share the app
	public final int mode;
	public final VinfoActivity activity;
	
	@Override
	public final void onClick(View it)
	{
		TextView textView;
		
		switch(this.mode)
		{
			case 0:
				textView = this.activity.findViewById(R.id.tv_more_1);
				Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
				// The label text is the state: 更多 (more) means collapsed, so this branch expands;
				// any other text collapses.
				if(Intrinsics.areEqual(textView.getText(), "更多"))
				{
					// The adapter is fetched again before each use and throws if the activity has
					// none.
					VinfoPlayAdapter adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// Setting the flag alone does not redraw; notifyDataSetChanged makes the list
					// rebind using the expanded flag.
					adapter.setExpanded(true);
					adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = this.activity.findViewById(R.id.tv_more_1);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
					// Both labels get the same text, so whichever is read next matches the
					// adapter's state.
					textView.setText("收起");
					textView = this.activity.findViewById(R.id.tv_tv_more);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_tv_more");
					textView.setText("收起");
				}
				else
				{
					VinfoPlayAdapter adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					// Collapsing sets the adapter flag to false and returns both labels to more.
					adapter.setExpanded(false);
					adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = this.activity.findViewById(R.id.tv_more_1);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
					textView.setText("更多");
					textView = this.activity.findViewById(R.id.tv_tv_more);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_tv_more");
					textView.setText("更多");
				}
				break;
			// Same steps as mode 0, reading and writing the same labels and adapter.
			case 1:
				textView = this.activity.findViewById(R.id.tv_more_1);
				Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
				if(Intrinsics.areEqual(textView.getText(), "更多"))
				{
					VinfoPlayAdapter adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.setExpanded(true);
					adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = this.activity.findViewById(R.id.tv_more_1);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
					textView.setText("收起");
					textView = this.activity.findViewById(R.id.tv_tv_more);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_tv_more");
					textView.setText("收起");
				}
				else
				{
					VinfoPlayAdapter adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.setExpanded(false);
					adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = this.activity.findViewById(R.id.tv_more_1);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
					textView.setText("更多");
					textView = this.activity.findViewById(R.id.tv_tv_more);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_tv_more");
					textView.setText("更多");
				}
				break;
			// Same steps as mode 0, reading and writing the same labels and adapter.
			case 2:
				textView = this.activity.findViewById(R.id.tv_more_1);
				Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
				if(Intrinsics.areEqual(textView.getText(), "更多"))
				{
					VinfoPlayAdapter adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.setExpanded(true);
					adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = this.activity.findViewById(R.id.tv_more_1);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
					textView.setText("收起");
					textView = this.activity.findViewById(R.id.tv_tv_more);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_tv_more");
					textView.setText("收起");
				}
				else
				{
					VinfoPlayAdapter adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.setExpanded(false);
					adapter = this.activity.getPlayAdapter();
					if(adapter == null)
					{
						Intrinsics.throwNpe();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = this.activity.findViewById(R.id.tv_more_1);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_more_1");
					textView.setText("更多");
					textView = this.activity.findViewById(R.id.tv_tv_more);
					Intrinsics.checkNotNullExpressionValue(textView, "tv_tv_more");
					textView.setText("更多");
				}
				break;
			case 3:
				// ACTION_SEND with text/plain lets any app that accepts plain text receive the
				// message placed in EXTRA_TEXT.
				Intent intent1 = new Intent("android.intent.action.SEND");
				intent1.setType("text/plain");
				intent1.putExtra("android.intent.extra.TEXT", "快来下载吧！儿歌，动画，益智，古诗，点击后面链接下载：https://downloads.example/app.apk");
				// createChooser shows the app picker with the given title on every share, instead
				// of using a remembered default app.
				this.activity.startActivity(Intent.createChooser(intent1, "奇乐儿童"));
				break;
			default:
				// Modes above 3 throw on click.
				throw null;
		}
	}
	
	public VinfoShareClickListener(int mode, VinfoActivity activity)
	{
		this.mode = mode;
		this.activity = activity;
	}
}
