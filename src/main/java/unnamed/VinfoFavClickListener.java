/*
 * Toggles the favourite state of the video shown in VinfoActivity, passing the video id read from
 * the held model on each click. Both modes run the same steps.
 */
package unnamed;

import android.view.View;

import com.norrolin.drasazo.home.vinfo.VinfoActivity;
import com.norrolin.drasazo.model.home.VinfoModel;

import kotlin.jvm.internal.Intrinsics;

public final class VinfoFavClickListener implements View.OnClickListener
{
	// both modes run the same handler
	public final int mode;
	public final VinfoActivity activity;
	public final VinfoModel model;
	
	@Override
	public final void onClick(View it)
	{
		VinfoModel.InfosBean infos;
		VinfoModel.InfosBean.InfoBean info;
		
		switch(this.mode)
		{
			case 0:
				infos = this.model.getInfos();
				// Throws if the model has no infos or no info, so toggleFavorite is never reached
				// without an id source.
				Intrinsics.checkNotNullExpressionValue(infos, "t.infos");
				info = infos.getInfo();
				Intrinsics.checkNotNullExpressionValue(info, "t.infos.info");
				// The activity is passed both as the receiver and as the context argument, along
				// with the video id.
				this.activity.toggleFavorite(this.activity, info.getV_id());
				break;
			case 1:
				infos = this.model.getInfos();
				Intrinsics.checkNotNullExpressionValue(infos, "t.infos");
				info = infos.getInfo();
				Intrinsics.checkNotNullExpressionValue(info, "t.infos.info");
				this.activity.toggleFavorite(this.activity, info.getV_id());
				break;
			default:
				throw null;
		}
	}
	
	public VinfoFavClickListener(int mode, VinfoActivity activity, VinfoModel model)
	{
		this.mode = mode;
		this.activity = activity;
		this.model = model;
	}
}
