/*
 * Renders search results, which are HBModel.InfosBean entries, as R.layout.searchitem rows with a
 * cover, name, tag and status. Each row tap goes to a SearchItemClickListener that holds the
 * adapter and the bean. The list must be non-null once attached, since the count and the bind both
 * read it with !!.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.SearchItemClickListener
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.home.HBModel

class SearchItemAdapter(val context: Context,val arrayList:ArrayList<HBModel.InfosBean>?)
    :RecyclerView.Adapter<BaseHold>() {

    inner class ItemHolder(itemView: View):BaseHold(itemView){
        val cover = itemView.findViewById<QMUIRadiusImageView>(R.id.search_image)
        val name = itemView.findViewById<TextView>(R.id.hotitem)
        val tag = itemView.findViewById<TextView>(R.id.item_tag)
        val state = itemView.findViewById<TextView>(R.id.textView5)
        val root = itemView.findViewById<LinearLayout>(R.id.search_root)
    }

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder){
            val bean = arrayList!![position]
            Glide.with(context).load(bean.pic).into(holder.cover)
            holder.name.text =bean.name
            holder.tag.text = bean.tag
            // A state of 0 shows "完结"; any other value is appended to "更新至", so state 3 reads
            // "更新至3". The tag is shown as given, and there is no fallback to the status when it is
            // empty.
            if (bean.state == 0 ) holder.state.text = "完结"
                else  holder.state.text = "更新至"+bean.state
            holder.root.setOnClickListener(SearchItemClickListener(this,bean))
        }
    }

    override fun getItemCount() = arrayList!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val view = LayoutInflater.from(context).inflate(R.layout.searchitem,parent,false)
        return ItemHolder(view)
    }


}
