/*
 * Shows each HotKeyModel.InfosBean name as a single clickable label from R.layout.hotitem_layout.
 * The click listener gets the adapter and the position at bind time rather than the bean. If
 * arrayList is reordered without rebinding, a label then holds an index that points at a different
 * entry.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.HotKeyClickListener
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.home.HotKeyModel

class HotKeyAdapter(val context: Context,val arrayList:ArrayList<HotKeyModel.InfosBean>?):RecyclerView.Adapter<BaseHold>() {

    inner class ItemHolder(itemView: View):BaseHold(itemView){
        val label = itemView.findViewById<TextView>(R.id.hotitem)
    }

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder){
            holder.label.text = arrayList!![position].name
            holder.label.setOnClickListener(HotKeyClickListener(this,position))
        }
    }

    /**
     * arrayList must be non-null once the adapter is attached, because the count is taken with !!.
     */
    override fun getItemCount() = arrayList!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val view = LayoutInflater.from(context).inflate(R.layout.hotitem_layout,parent,false)
        return ItemHolder(view)
    }
}
