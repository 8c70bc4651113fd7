package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrolin.drasazo.R;
import com.norrolin.drasazo.adapter.VinfoPlayAdapter;
import com.norrolin.drasazo.home.vinfo.VinfoActivity;

import g.c.b.e_2;

/**
 * Modes 0, 1 and 2 behave identically and toggle the episode list. Mode 3 opens the system share
 * chooser.
 */
public final class VinfoShareClickListener implements View.OnClickListener
{
	// 0-2: expand or collapse the episode list, 3: share the app
	public final int mode;
	public final Object activity;
	
	@Override
	public final void onClick(View it)
	{
		Object textView;
		
		switch(this.mode)
		{
			case 0:
				textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
				e_2.a(textView, "tv_more_1");
				// The label text is the expand state. "更多" means collapsed, so this click expands.
				if(e_2.a((Object)((TextView)textView).getText(), (Object)"更多"))
				{
					// The adapter is fetched again before each call, and a null adapter throws.
					// The list must therefore be built before this button can be clicked.
					VinfoPlayAdapter adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.setExpanded(true);
					adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
					e_2.a(textView, "tv_more_1");
					((TextView)textView).setText((CharSequence)"收起");
					// Both "more" labels are set together. If they diverged, the check above would
					// read only `tv_more_1` and the two labels would go out of step.
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_tv_more);
					e_2.a(textView, "tv_tv_more");
					((TextView)textView).setText((CharSequence)"收起");
				}
				else
				{
					VinfoPlayAdapter adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.setExpanded(false);
					adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
					e_2.a(textView, "tv_more_1");
					((TextView)textView).setText((CharSequence)"更多");
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_tv_more);
					e_2.a(textView, "tv_tv_more");
					((TextView)textView).setText((CharSequence)"更多");
				}
				break;
			case 1:
				textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
				e_2.a(textView, "tv_more_1");
				if(e_2.a((Object)((TextView)textView).getText(), (Object)"更多"))
				{
					VinfoPlayAdapter adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.setExpanded(true);
					adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
					e_2.a(textView, "tv_more_1");
					((TextView)textView).setText((CharSequence)"收起");
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_tv_more);
					e_2.a(textView, "tv_tv_more");
					((TextView)textView).setText((CharSequence)"收起");
				}
				else
				{
					VinfoPlayAdapter adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.setExpanded(false);
					adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
					e_2.a(textView, "tv_more_1");
					((TextView)textView).setText((CharSequence)"更多");
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_tv_more);
					e_2.a(textView, "tv_tv_more");
					((TextView)textView).setText((CharSequence)"更多");
				}
				break;
			case 2:
				textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
				e_2.a(textView, "tv_more_1");
				if(e_2.a((Object)((TextView)textView).getText(), (Object)"更多"))
				{
					VinfoPlayAdapter adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.setExpanded(true);
					adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
					e_2.a(textView, "tv_more_1");
					((TextView)textView).setText((CharSequence)"收起");
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_tv_more);
					e_2.a(textView, "tv_tv_more");
					((TextView)textView).setText((CharSequence)"收起");
				}
				else
				{
					VinfoPlayAdapter adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.setExpanded(false);
					adapter = VinfoActivity.getPlayAdapter((VinfoActivity)this.activity);
					if(adapter == null)
					{
						e_2.b();
						throw null;
					}
					
					adapter.notifyDataSetChanged();
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_more_1);
					e_2.a(textView, "tv_more_1");
					((TextView)textView).setText((CharSequence)"更多");
					textView = ((VinfoActivity)this.activity).findViewCached(R.id.tv_tv_more);
					e_2.a(textView, "tv_tv_more");
					((TextView)textView).setText((CharSequence)"更多");
				}
				break;
			case 3:
				// Plain-text share intent wrapped in a chooser, so the user picks the target app
				// each time.
				Intent intent1 = new Intent("android.intent.action.SEND");
				intent1.setType("text/plain");
				intent1.putExtra("android.intent.extra.TEXT", "快来下载吧！儿歌，动画，益智，古诗，点击后面链接下载：https://downloads.example/app.apk");
				((VinfoActivity)this.activity).startActivity(Intent.createChooser(intent1, (CharSequence)"奇乐儿童"));
				break;
			default:
				// Any mode outside 0–3 throws a NullPointerException.
				throw null;
		}
	}
	
	public VinfoShareClickListener(int mode, Object activity)
	{
		this.mode = mode;
		this.activity = activity;
	}
}
