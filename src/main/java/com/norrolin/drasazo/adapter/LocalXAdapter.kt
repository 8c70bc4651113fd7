/*
 * Displays LocalXModel.InfosBean entries in the same R.layout.tow_item tile layout that
 * HomeTAdapter uses, and adds a selection radio button for edit mode. bean.isShowCheck controls
 * whether the button appears and bean.customChecked controls whether it is checked, so selection
 * is kept in the beans rather than in the views. Row clicks go to LocalXClickListener and radio
 * clicks go to LocalXCheckListener, each given the adapter and the bean, and the check listener
 * also gets the holder.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.LocalXCheckListener
import app.ui.click.LocalXClickListener
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.local.LocalXModel
import com.norrolin.drasazo.total.BaseFragment

class LocalXAdapter(val context: Context,val items:ArrayList<LocalXModel.InfosBean>?,val fragment:BaseFragment):RecyclerView.Adapter<BaseHold>() {

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder){
            val bean = this.items!![position]
            holder.name.text = bean.name
            holder.tag.text = bean.tag
            Glide.with(context).load(bean.pic).into(holder.cover)
            if (bean.isShowCheck)
                holder.check.visibility = View.VISIBLE
            else
                holder.check.visibility = View.GONE
            // Both visibility and checked state are set on each bind, so a recycled holder never
            // shows the selection of the row it last displayed.
            holder.check.isChecked = bean.customChecked
            holder.check.setOnClickListener(LocalXCheckListener(this,bean,holder))
            holder.root.setOnClickListener(LocalXClickListener(this,bean))
        }
    }

    override fun getItemCount() = items!!.size

    inner class ItemHolder(itemView: View):BaseHold(itemView){
        val cover = itemView.findViewById<QMUIRadiusImageView>(R.id.imageView)
        val name = itemView.findViewById<TextView>(R.id.video_name)
        val tag = itemView.findViewById<TextView>(R.id.video_tag)
        val root = itemView.findViewById<RelativeLayout>(R.id.item_root)
        val check = itemView.findViewById<RadioButton>(R.id.editcheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
         return ItemHolder(LayoutInflater.from(context).inflate(R.layout.tow_item,parent,false))
    }
}
