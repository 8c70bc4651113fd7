/*
 * Shows a list of more-info entries as cards in a RecyclerView. onCreateViewHolder inflates one
 * card layout per holder. onBindViewHolder fills the card's title, tag and cover image from the
 * entry at that position, then gives the card a click listener that holds the adapter and the
 * entry.
 */
package com.norrolin.drasazo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import app.ui.click.VMoreClickListener
import com.norrolin.drasazo.model.home.VinfoModel

/**
 * The list is read by index on every bind and for the count, so its size must not change unless
 * the adapter is notified.
 */
class VMoreAdapter(val context: Context, val arraylist: List<VinfoModel.InfosBean.MoreBean>)
    : RecyclerView.Adapter<BaseHold>() {

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is VMoreAdapter.ItemHolder) {
            val moreBean = arraylist[position]
            holder.titleText!!.text = moreBean.name
            holder.tagText!!.text = moreBean.tag

            // Glide loads the picture asynchronously into the rounded image view, and the load is
            // tied to the given context.
            Glide.with(context).load(moreBean.pic).into(holder.cover!!)

            holder.itemLayout!!.setOnClickListener(VMoreClickListener(this, moreBean))
        }
    }

    override fun getItemCount(): Int {
        return arraylist.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.vmore_item, parent, false)
        return ItemHolder(rootView)
    }

    /**
     * Each view is looked up once per holder. A missing id leaves the field null, and the !! in
     * onBindViewHolder then throws.
     */
    inner class ItemHolder(itemView: View) : BaseHold(itemView) {
        var cover: QMUIRadiusImageView? = itemView.findViewById(R.id.home_other_cover)
        var titleText: TextView? = itemView.findViewById(R.id.home_other_title)
        var tagText: TextView? = itemView.findViewById(R.id.home_other_tag)
        var itemLayout: RelativeLayout? = itemView.findViewById(R.id.home_other_item_layout)
    }
}
