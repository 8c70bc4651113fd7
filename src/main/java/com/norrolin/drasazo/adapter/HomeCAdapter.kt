/*
 * Binds HBModel items into home_c_item cards. For each item it loads the cover with Glide, shows
 * the name and a tag line, and wires card clicks to HomeCardClickListener with the adapter and the
 * item. infos must be non-null, because both the count and the binding use !!.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.ui.click.HomeCardClickListener

import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.home.HBModel

import java.util.ArrayList

class HomeCAdapter(val context: Context, val infos: ArrayList<HBModel.InfosBean>?) :
    RecyclerView.Adapter<BaseHold>() {

    inner class ItemHolder(view: View) : BaseHold(view) {
        var cover: QMUIRadiusImageView? = itemView.findViewById(R.id.cover)
        var nameView: TextView? = itemView.findViewById(R.id.nameView)
        var tagView: TextView? = itemView.findViewById(R.id.tagView)
        var clickLayout: RelativeLayout? = itemView.findViewById(R.id.clickLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_c_item, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return infos!!.size
    }

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder) {
            val info = infos!![position]
            Glide.with(context)
                .load(info.pic)
                .into(holder.cover!!)
            holder.nameView!!.text = info.name
            // A non-empty tag is shown as is. Otherwise state decides: 0 shows 完结, and any other
            // value is appended to 连载至, so state 12 shows 连载至12. tag itself must be non-null, or
            // !! throws.
            if (info.tag!!.isNotEmpty()) {
                holder.tagView!!.text = info.tag
            } else {
                if (info.state == 0) {
                    holder.tagView!!.text = "完结"
                } else {
                    holder.tagView!!.text = "连载至" + info.state
                }
            }
            // Replaced on every bind, so a recycled card opens the item it currently shows.
            holder.clickLayout!!.setOnClickListener(HomeCardClickListener(this, info))
        }
    }
}
