/*
 * Handles the local player's control buttons, chosen by mode: rotate, back, and moving to the next
 * or previous file. A file move changes the activity's current position and then calls
 * setupPlayback. Going past either end shows a toast instead and leaves the position unchanged.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Toast;

import com.norrolin.drasazo.local.dlchild.LocalPlayActivity;

import java.util.ArrayList;

public final class PlayerNavClickListener implements View.OnClickListener
{
	// 0: rotate, 1: back, 2: next file, 3: previous file
	public final int mode;
	public final LocalPlayActivity activity;
	
	@Override
	public final void onClick(View it)
	{
		ArrayList fileList;
		
		switch(this.mode)
		{
			// The button flips between landscape and portrait, and any other requested value
			// becomes landscape.
			case 0:
				activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
			case 1:
				// Back first leaves landscape and closes the activity only when not in landscape.
				if(this.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
				{
					this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				else
				{
					this.activity.finish();
				}
				break;
			case 2:
				// The last valid index is size minus 1. With 5 files, positions 0 to 3 move on and
				// position 4 shows the already-last toast; an empty list gives -1, so it never
				// moves.
				if(this.activity.getCurrentPosition() < (fileList = this.activity.getFileList()).size() - 1)
				{
					this.activity.setCurrentPosition(this.activity.getCurrentPosition() + 1);
					this.activity.setupPlayback();
				}
				else
				{
					Toast.makeText(this.activity, "已经是最后一个了", Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				// Position 0 is the first file; at it the already-first toast shows instead of a
				// move.
				if(this.activity.getCurrentPosition() > 0)
				{
					this.activity.setCurrentPosition(this.activity.getCurrentPosition() - 1);
					this.activity.setupPlayback();
				}
				else
				{
					Toast.makeText(this.activity, "已经是第一个了", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				throw null;
		}
	}
	
	public PlayerNavClickListener(int mode, LocalPlayActivity activity)
	{
		this.mode = mode;
		this.activity = activity;
	}
}
