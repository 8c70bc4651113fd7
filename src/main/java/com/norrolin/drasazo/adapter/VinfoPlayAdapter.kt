/*
 * Lists one video's episode links as numbered buttons for playback. It marks chosen rows,
 * highlights the selected episode and caps the list at nine rows until expanded. Each bind resets
 * and sets the top and bottom marks, writes the number, attaches a listener with the adapter and
 * position, and paints the background from selectedIndex. setExpanded and restorePosition only
 * change fields, so the adapter must be notified before the rows redraw.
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
import app.ui.click.VinfoPlayClickListener
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.VinfoModel
import com.norrolin.drasazo.model.local.OneItemTiemPos

class VinfoPlayAdapter(
    val context: VinfoActivity,
    val arrayList: List<VinfoModel.InfosBean.PlaydataBean.LinkBean>,
    val showLastMark: Boolean,
    val showFirstMark: Boolean,
    val markOffset: Int,
    var fullList: Boolean,
    var videoId: Int,
    var vName: String,
    var vPic: String
) : RecyclerView.Adapter<BaseHold>() {

    var selectedIndex = 999
    /**
     * Playback time loaded by restorePosition; nothing in this class reads it.
     */
    var playTime: Long = 0

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder) {
            holder.markBottom!!.visibility = View.GONE
            holder.markTop!!.visibility = View.GONE
            // The top mark appears only when showLastMark is set. With showFirstMark it goes on
            // the last row; without it, on the first row.
            if (showLastMark) {
                if (showFirstMark && position == arrayList.size - 1) {
                    holder.markTop!!.visibility = View.VISIBLE
                } else if (!showFirstMark && position == 0) {
                    holder.markTop!!.visibility = View.VISIBLE
                }
            }

            // The bottom mark counts from the start when showFirstMark is set and the offset isn't
            // 9999; otherwise it counts from the end. With 10 links and offset 2, that gives row 2
            // or row 8.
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
                VinfoPlayClickListener(
                    this,
                    position
                )
            )

            // Both backgrounds are set explicitly so a recycled holder never keeps another row's
            // highlight.
            if (position == selectedIndex) {
                holder.itemLayout!!.setBackgroundResource(R.drawable.play_item_selected)
            } else {
                holder.itemLayout!!.setBackgroundResource(R.drawable.play_item_bg)
            }
        }
    }

    override fun getItemCount(): Int {
        // When collapsed, 12 links show 9 rows and 5 links show 5.
        return if (fullList) arrayList.size else if (arrayList.size > 8) 9 else arrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.vinfo_play_item, parent, false)
        return ItemHolder(rootView)
    }

    fun setExpanded(isExpanded: Boolean) {
        fullList = isExpanded
    }

    inner class ItemHolder(itemView: View) : BaseHold(itemView) {
        var markTop: ImageView? = itemView.findViewById(R.id.vinfo_play_item_mark_top)
        var markBottom: ImageView? = itemView.findViewById(R.id.vinfo_play_item_mark_bottom)
        var itemLayout: RelativeLayout? = itemView.findViewById(R.id.vinfo_play_item_layout)
        var numText: TextView? = itemView.findViewById(R.id.vinfo_play_item_num_text)
    }

    fun restorePosition(pos: OneItemTiemPos) {
        selectedIndex = pos.info.hposition.toInt()
        playTime = pos.info.htime.toLong()
    }
}
