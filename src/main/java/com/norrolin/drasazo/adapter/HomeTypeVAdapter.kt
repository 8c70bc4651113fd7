/*
 * Lists HBModel.InfosBean entries as rows from R.layout.typev_item with a cover, name, tag,
 * description and status line, and can open VinfoActivity for an entry. Each bind attaches two
 * HomeItemClickListener instances that differ only in their first argument: 0 for the whole row
 * and 1 for the action view. Both hold the adapter and the bean, and openVinfo is public, so code
 * holding the adapter can launch the detail screen.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.HBModel
import unnamed.HomeItemClickListener

class HomeTypeVAdapter(val context: Context, val items:ArrayList<HBModel.InfosBean>?):RecyclerView.Adapter<BaseHold>() {

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder){
            val bean = this.items!![position]
            holder.name.text = bean.name
            holder.tag.text = bean.tag
            holder.des.text = bean.des
            // A state of 0 shows "完结"; otherwise the count follows "连载至", so state 20 gives
            // "连载至20". Unlike the tile adapter, tag is shown unchanged even when empty.
            if (bean.state == 0)
                holder.state.text ="完结"
            else
                holder.state.text ="连载至"+bean.state
            Glide.with(context).load(bean.pic).into(holder.cover)
            holder.root.setOnClickListener(HomeItemClickListener(0,this,bean))
            holder.action.setOnClickListener(HomeItemClickListener(1,this,bean))
        }
    }

    override fun getItemCount() = items!!.size

    inner class ItemHolder(itemView: View):BaseHold(itemView){
        val cover = itemView.findViewById<QMUIRadiusImageView>(R.id.typev_image)
        val name = itemView.findViewById<TextView>(R.id.typev_name)
        val tag = itemView.findViewById<TextView>(R.id.item_tag)
        val des = itemView.findViewById<TextView>(R.id.textView4)
        val state = itemView.findViewById<TextView>(R.id.textView5)
        val action = itemView.findViewById<TextView>(R.id.textView3)
        val root = itemView.findViewById<ConstraintLayout>(R.id.root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):BaseHold{
        val view =  LayoutInflater.from(context).inflate(R.layout.typev_item,parent,false)
        return ItemHolder(view)
    }

    /**
     * Starts VinfoActivity from the adapter's context and puts the entry id in the "vIID" extra,
     * so the receiving activity has to read the id under that same key.
     */
    fun openVinfo(bean:HBModel.InfosBean){
        val intent = Intent(context, VinfoActivity::class.java)
        intent.putExtra("vIID",bean.id)
        context.startActivity(intent)
    }
}
