/*
 * Starts playback from the detail screen: on action 0 or 1 it builds an Intent for VplayActivity
 * carrying a VplayModel in the "pIID" extra, then either routes it through the activity's
 * checkVipAndPlay or starts it directly. The model takes the link list of the first playdata
 * entry, the position held in the shared Ref.ObjectRef, the activity's app-bar offset, the id,
 * name and picture of the info record and the activity's last click time. The three Object fields
 * are cast on each click, so a wrong type fails there with a ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrolin.drasazo.home.vinfo.VinfoActivity;
import com.norrolin.drasazo.home.vplay.VplayActivity;
import com.norrolin.drasazo.model.home.VinfoModel;
import com.norrolin.drasazo.model.home.VplayModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VinfoPlayClickListener implements View.OnClickListener {
    /**
     * Must be a VinfoActivity; it is the Intent's context and supplies the offset, the last click
     * time and both launch paths.
     */
    public final Object vinfoActivity;
    public final int clickAction;
    /**
     * Must be a Ref.ObjectRef whose element is an Integer or null; it is read at click time, so a
     * position written to it after the listener is built is the one used.
     */
    public final Object positionRef;
    /**
     * Must be a VinfoModel whose infos, info and first playdata entry are present.
     */
    public final Object vinfoModel;

    public VinfoPlayClickListener(int clickAction, Object vinfoActivity, Object vinfoModel, Object positionRef) {
        this.clickAction = clickAction;
        this.vinfoActivity = vinfoActivity;
        this.vinfoModel = vinfoModel;
        this.positionRef = positionRef;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 1 run the same steps.
        if (clickAction == 0) {
            Intent intent = new Intent((VinfoActivity) this.vinfoActivity, (Class<?>) VplayActivity.class);
            VinfoModel.InfosBean infos = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos, "t.infos");
            // Only the first playdata source is used; an empty playdata list fails at get(0) with
            // an IndexOutOfBoundsException, and a null entry fails the check below.
            VinfoModel.InfosBean.PlaydataBean playdataBean = infos.getPlaydata().get(0);
            Intrinsics.checkNotNullExpressionValue(playdataBean, "t.infos.playdata[0]");
            List<VinfoModel.InfosBean.PlaydataBean.LinkBean> link = playdataBean.getLink();
            Intrinsics.checkNotNullExpressionValue(link, "t.infos.playdata[0].link");
            // A null element passes through unchecked, since the cast to Integer accepts null.
            Integer num = (Integer) ((Ref.ObjectRef) this.positionRef).element;
            Integer appBarOffset = ((VinfoActivity) this.vinfoActivity).getAppBarOffset();
            // getInfos is read afresh for each field and every result is checked, so a missing
            // infos, info, name or picture throws a NullPointerException before any activity is
            // started.
            VinfoModel.InfosBean infos2 = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos2, "t.infos");
            VinfoModel.InfosBean.InfoBean infoBean = infos2.getInfo();
            Intrinsics.checkNotNullExpressionValue(infoBean, "t.infos.info");
            int v_id = infoBean.getV_id();
            VinfoModel.InfosBean infos3 = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos3, "t.infos");
            VinfoModel.InfosBean.InfoBean infoBean2 = infos3.getInfo();
            Intrinsics.checkNotNullExpressionValue(infoBean2, "t.infos.info");
            String v_name = infoBean2.getV_name();
            Intrinsics.checkNotNullExpressionValue(v_name, "t.infos.info.v_name");
            VinfoModel.InfosBean infos4 = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos4, "t.infos");
            VinfoModel.InfosBean.InfoBean infoBean3 = infos4.getInfo();
            Intrinsics.checkNotNullExpressionValue(infoBean3, "t.infos.info");
            String v_pic = infoBean3.getV_pic();
            Intrinsics.checkNotNullExpressionValue(v_pic, "t.infos.info.v_pic");
            // Both the position and the offset go into the model, and the same two values are
            // compared again just below.
            intent.putExtra("pIID", new VplayModel(link, num, appBarOffset, v_id, v_name, v_pic, ((VinfoActivity) this.vinfoActivity).getLastClickTime()));
            // The saved episode goes through the VIP check when it is the VIP one.
            if (Intrinsics.areEqual(((Ref.ObjectRef) this.positionRef).element, ((VinfoActivity) this.vinfoActivity).getAppBarOffset())) {
                ((VinfoActivity) this.vinfoActivity).checkVipAndPlay(intent);
                return;
            } else {
                ((VinfoActivity) this.vinfoActivity).startActivity(intent);
                return;
            }
        } else if (clickAction == 1) {
            // Repeats action 0 step for step, so a change to one branch has to be made to the
            // other as well.
            Intent intent2 = new Intent((VinfoActivity) this.vinfoActivity, (Class<?>) VplayActivity.class);
            VinfoModel.InfosBean infos5 = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos5, "t.infos");
            VinfoModel.InfosBean.PlaydataBean playdataBean2 = infos5.getPlaydata().get(0);
            Intrinsics.checkNotNullExpressionValue(playdataBean2, "t.infos.playdata[0]");
            List<VinfoModel.InfosBean.PlaydataBean.LinkBean> link2 = playdataBean2.getLink();
            Intrinsics.checkNotNullExpressionValue(link2, "t.infos.playdata[0].link");
            Integer num2 = (Integer) ((Ref.ObjectRef) this.positionRef).element;
            Integer appBarOffset2 = ((VinfoActivity) this.vinfoActivity).getAppBarOffset();
            VinfoModel.InfosBean infos6 = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos6, "t.infos");
            VinfoModel.InfosBean.InfoBean infoBean4 = infos6.getInfo();
            Intrinsics.checkNotNullExpressionValue(infoBean4, "t.infos.info");
            int v_id2 = infoBean4.getV_id();
            VinfoModel.InfosBean infos7 = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos7, "t.infos");
            VinfoModel.InfosBean.InfoBean infoBean5 = infos7.getInfo();
            Intrinsics.checkNotNullExpressionValue(infoBean5, "t.infos.info");
            String v_name2 = infoBean5.getV_name();
            Intrinsics.checkNotNullExpressionValue(v_name2, "t.infos.info.v_name");
            VinfoModel.InfosBean infos8 = ((VinfoModel) this.vinfoModel).getInfos();
            Intrinsics.checkNotNullExpressionValue(infos8, "t.infos");
            VinfoModel.InfosBean.InfoBean infoBean6 = infos8.getInfo();
            Intrinsics.checkNotNullExpressionValue(infoBean6, "t.infos.info");
            String v_pic2 = infoBean6.getV_pic();
            Intrinsics.checkNotNullExpressionValue(v_pic2, "t.infos.info.v_pic");
            intent2.putExtra("pIID", new VplayModel(link2, num2, appBarOffset2, v_id2, v_name2, v_pic2, ((VinfoActivity) this.vinfoActivity).getLastClickTime()));
            // areEqual treats two nulls as equal, so a null position with a null offset also takes
            // the VIP path; with position 2 and offset 2 the intent goes to checkVipAndPlay, while
            // position 3 with offset 2 starts it directly.
            if (Intrinsics.areEqual(((Ref.ObjectRef) this.positionRef).element, ((VinfoActivity) this.vinfoActivity).getAppBarOffset())) {
                ((VinfoActivity) this.vinfoActivity).checkVipAndPlay(intent2);
            } else {
                ((VinfoActivity) this.vinfoActivity).startActivity(intent2);
            }
        } else {
            // Any other action value raises a NullPointerException through throw null.
            throw null;
        }
    }
}
