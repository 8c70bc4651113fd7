package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.norrolin.drasazo.local.dlchild.LocalPlayActivity;

import java.util.ArrayList;

/**
 * Navigation buttons of the local player. Each mode acts on the LocalPlayActivity passed in.
 */
public final class PlayerNavClickListener implements View.OnClickListener
{
	// 0: rotate, 1: back, 2: next file, 3: previous file
	public final int mode;
	public final Object activity;
	
	@Override
	public final void onClick(View it)
	{
		ArrayList fileList;
		
		switch(this.mode)
		{
			// Orientation 0 is landscape and 1 is portrait. The button flips between the two, and
			// any other requested value becomes landscape.
			case 0:
				((LocalPlayActivity)activity).setRequestedOrientation(((LocalPlayActivity)activity).getRequestedOrientation() == 0 ? 1 : 0);
				break;
			case 1:
				// Back first leaves landscape, and only finishes the activity from portrait.
				if(((LocalPlayActivity)this.activity).getRequestedOrientation() == 0)
				{
					((LocalPlayActivity)this.activity).setRequestedOrientation(1);
				}
				else
				{
					((LocalPlayActivity)this.activity).finish();
				}
				break;
			case 2:
				// Advances only while position < size − 1. With 3 files, next works from positions
				// 0 and 1 only. An empty list gives a limit of −1, so it never advances.
				if(((LocalPlayActivity)this.activity).getCurrentPosition() < (fileList = ((LocalPlayActivity)this.activity).getFileList()).size() - 1)
				{
					((LocalPlayActivity)this.activity).setCurrentPosition(((LocalPlayActivity)this.activity).getCurrentPosition() + 1);
					((LocalPlayActivity)this.activity).setupPlayback();
				}
				else
				{
					// A duration of 0 is the short toast length.
					Toast.makeText((Context)this.activity, (CharSequence)"已经是最后一个了", 0).show();
				}
				break;
			case 3:
				// Position 0 is the first file, so going back from there only shows a toast.
				if(((LocalPlayActivity)this.activity).getCurrentPosition() > 0)
				{
					((LocalPlayActivity)this.activity).setCurrentPosition(((LocalPlayActivity)this.activity).getCurrentPosition() - 1);
					((LocalPlayActivity)this.activity).setupPlayback();
				}
				else
				{
					Toast.makeText((Context)this.activity, (CharSequence)"已经是第一个了", 0).show();
				}
				break;
			default:
				// Any mode outside 0–3 throws a NullPointerException.
				throw null;
		}
	}
	
	public PlayerNavClickListener(int mode, Object activity)
	{
		this.mode = mode;
		this.activity = activity;
	}
}
