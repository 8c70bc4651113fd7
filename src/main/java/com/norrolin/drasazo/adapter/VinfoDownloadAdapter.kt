/*
 * Lists one video's episode links as numbered buttons for choosing downloads, with the same marks
 * and selection drawing as the play list. Each bind hides both mark images, then shows the top and
 * bottom marks by the rules in onBindViewHolder. It writes the episode number, attaches a toggle
 * listener that gets the adapter, the holder and the position, and paints the selected or plain
 * background. The row count is capped at nine until fullList is set.
 */
package com.norrolin.drasazo.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrolin.drasazo.R
import app.ui.click.DownloadToggleListener
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.VinfoModel
import com.norrolin.drasazo.model.local.DownModel

class VinfoDownloadAdapter(
    val context: VinfoActivity,
    val arrayList: List<VinfoModel.InfosBean.PlaydataBean.LinkBean>,
    val showLastMark: Boolean,
    val showFirstMark: Boolean,
    val markOffset: Int,
    var fullList: Boolean,
    videoId: Int,
    vName: String,
    vPic: String
) :
    RecyclerView.Adapter<BaseHold>() {

    /**
     * The row whose position equals this value gets the selected background. It starts at 999, so
     * no row matches until something sets it.
     */
    var selectedIndex = 999
    val downloads = ArrayList<DownModel>()

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder) {
            // Both marks are hidden first because holders are recycled and would otherwise keep a
            // mark from an earlier row.
            holder.markBottom!!.visibility = View.GONE
            holder.markTop!!.visibility = View.GONE
            if (showLastMark) {
                if (showFirstMark && position == arrayList.size - 1) {
                    holder.markTop!!.visibility = View.VISIBLE
                } else if (!showFirstMark && position == 0) {
                    holder.markTop!!.visibility = View.VISIBLE
                }
            }

            // With showFirstMark set and an offset other than 9999, the bottom mark counts from
            // the start; otherwise it counts from the end. With 20 links and offset 3, that marks
            // row 3 in the first case and row 17 in the second.
            if (showFirstMark && markOffset != 9999) {
                if (position == markOffset) {
                    holder.markBottom!!.visibility = View.VISIBLE
                }
            } else {
                if (position == arrayList.size - markOffset) {
                    holder.markBottom!!.visibility = View.VISIBLE
                }
            }

            holder.numText!!.text = arrayList[position].num

            holder.itemLayout!!.setOnClickListener(
                DownloadToggleListener(
                    this,
                    holder,
                    position
                )
            )

            if (position == selectedIndex) {
                holder.itemLayout!!.setBackgroundResource(R.drawable.play_item_selected)
            } else {
                holder.itemLayout!!.setBackgroundResource(R.drawable.play_item_bg)
            }
        }
    }

    override fun getItemCount(): Int {
        // A collapsed list shows at most nine rows: 12 links give 9 and 8 links give 8. fullList
        // lifts the cap.
        return if (fullList) arrayList.size else if (arrayList.size > 8) 9 else arrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.vinfo_download_item, parent, false)
        return ItemHolder(rootView)
    }


    inner class ItemHolder(itemView: View) : BaseHold(itemView) {
        var markTop: ImageView? = itemView.findViewById(R.id.vinfo_play_item_mark_top)
        var markBottom: ImageView? = itemView.findViewById(R.id.vinfo_play_item_mark_bottom)
        var itemLayout: RelativeLayout? = itemView.findViewById(R.id.vinfo_play_item_layout)
        var numText: TextView? = itemView.findViewById(R.id.vinfo_play_item_num_text)
    }
}
