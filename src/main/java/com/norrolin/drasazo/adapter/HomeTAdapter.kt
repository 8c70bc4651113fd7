/*
 * Binds HBModel.InfosBean entries to tiles inflated from R.layout.tow_item, showing a name, a tag
 * or status label, and a cover image loaded with Glide. Each bind attaches a new
 * HomeTileClickListener holding the adapter and the bound bean.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.HomeTileClickListener
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.home.HBModel

class HomeTAdapter(val context: Context, val items:ArrayList<HBModel.InfosBean>?):RecyclerView.Adapter<BaseHold>(){

    inner class ItemHolder(itemView: View):BaseHold(itemView){
        val cover = itemView.findViewById<QMUIRadiusImageView>(R.id.imageView)
        val name = itemView.findViewById<TextView>(R.id.video_name)
        val tag = itemView.findViewById<TextView>(R.id.video_tag)
        val root = itemView.findViewById<RelativeLayout>(R.id.item_root)
    }

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder){
            val bean = this.items!![position]
            holder.name.text = bean.name
            // A non-empty tag is shown as is; otherwise the label comes from state, where 0 shows
            // "完结" and any other value follows "更新至", so state 8 gives "更新至8". tag itself must be
            // non-null here.
            if (bean.tag!!.isNotEmpty()) {
                holder.tag.text = bean.tag
            }else{ holder.tag.text = if (bean.state == 0)"完结" else "更新至" + bean.state }
            Glide.with(context).load(bean.pic).into(holder.cover)
            holder.root.setOnClickListener(HomeTileClickListener(this,bean))
        }
    }

    override fun getItemCount() = items!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):BaseHold{
    val view =  LayoutInflater.from(context).inflate(R.layout.tow_item,parent,false)
        return ItemHolder(view)
    }
}
