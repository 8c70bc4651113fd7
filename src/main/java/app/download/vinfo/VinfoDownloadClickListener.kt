/*
 * Opens the download panel: it shows the panel's container and fills a two-column grid with the
 * links of the first play source. Each click builds a fresh adapter. The adapter gets the values
 * the shared ad flag and selected index hold at click time, so changes made by the ad dialogs
 * before the click take effect.
 */
package app.download.vinfo

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.VinfoDownloadAdapter
import com.norrolin.drasazo.customview.SpaceItemDecoration
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.VinfoModel
import kotlin.jvm.internal.Ref

class VinfoDownloadClickListener(private val activity: VinfoActivity, private val model: VinfoModel, private val adFlag: Ref.BooleanRef, private val selectedIndex: Ref.IntRef) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<RelativeLayout>(R.id.rl_total_d).visibility = View.VISIBLE
        // Only playdata[0] is used, and an empty playdata list throws here.
        val dataList = model.infos.playdata[0].link
        val gridLayoutManager = GridLayoutManager(activity, 2)
        activity.findViewById<RecyclerView>(R.id.rcy_download_list).layoutManager = gridLayoutManager
        // A new adapter is built on each open, so item state from an earlier open is not kept.
        val downloadAdapter = VinfoDownloadAdapter(activity, dataList, adFlag.element, activity.isAutoPlay, selectedIndex.element, true, model.infos.info.v_id, model.infos.info.v_name, model.infos.info.v_pic)
        activity.findViewById<RecyclerView>(R.id.rcy_download_list).adapter = downloadAdapter
        // The spacing is added on the first open only, so repeated opens keep the same gaps.
        if (activity.findViewById<RecyclerView>(R.id.rcy_download_list).itemDecorationCount == 0)
            activity.findViewById<RecyclerView>(R.id.rcy_download_list).addItemDecoration(SpaceItemDecoration(QMUIDisplayHelper.dp2px(activity, 3), 2))
    }
}
