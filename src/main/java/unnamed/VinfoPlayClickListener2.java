package unnamed;

import android.view.View;

import com.norrolin.drasazo.home.vinfo.VinfoActivity;
import com.norrolin.drasazo.model.home.VinfoModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the favourite state of the video held in `model`. Both modes do exactly the same thing,
 * so either value may be passed.
 */
public final class VinfoPlayClickListener2 implements View.OnClickListener
{
	// both modes run the same handler
	public final int mode;
	public final Object activity;
	public final Object model;
	
	@Override
	public final void onClick(View it)
	{
		VinfoModel.InfosBean infos;
		VinfoModel.InfosBean.InfoBean info;
		
		switch(this.mode)
		{
			case 0:
				infos = ((VinfoModel)this.model).getInfos();
				Intrinsics.checkNotNullExpressionValue(infos, "t.infos");
				info = infos.getInfo();
				Intrinsics.checkNotNullExpressionValue(info, "t.infos.info");
				// The video id is read at click time, not at construction, so a model updated
				// later is still honoured.
				((VinfoActivity)this.activity).toggleFavorite((VinfoActivity)this.activity, info.getV_id());
				break;
			case 1:
				infos = ((VinfoModel)this.model).getInfos();
				Intrinsics.checkNotNullExpressionValue(infos, "t.infos");
				info = infos.getInfo();
				Intrinsics.checkNotNullExpressionValue(info, "t.infos.info");
				((VinfoActivity)this.activity).toggleFavorite((VinfoActivity)this.activity, info.getV_id());
				break;
			// Any mode other than 0 or 1 throws a NullPointerException.
			default:
				throw null;
		}
	}
	
	public VinfoPlayClickListener2(int mode, Object activity, Object model)
	{
		this.mode = mode;
		this.activity = activity;
		this.model = model;
	}
}
