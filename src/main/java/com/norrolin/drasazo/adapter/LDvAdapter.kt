/*
 * Lists downloaded files (DownloadPathModel.FilsBean) for DlVideosActivity, and each row shows a
 * file name and an optional selection radio button. Per-item flags drive the edit state: isSCheck
 * sets the button's visibility and isChecked sets whether it is checked, so switching modes means
 * changing these flags and rebinding. Row taps go to LocalPlayClickListener and radio taps go to
 * LocalDvCheckListener, both keyed by position, and the check listener also receives the holder.
 */
package com.norrolin.drasazo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.LocalDvCheckListener
import app.ui.click.LocalPlayClickListener
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.dlchild.DlVideosActivity
import com.norrolin.drasazo.model.local.DownloadPathModel

class LDvAdapter(val context: DlVideosActivity, val arrayList:List<DownloadPathModel.FilsBean>):RecyclerView.Adapter<BaseHold>() {

    inner class ItemHolder(itemView: View):BaseHold(itemView){
        val drug = itemView.findViewById<ImageView>(R.id.drug)
        val ckvideo = itemView.findViewById<ImageView>(R.id.ckvideo)
        val root = itemView.findViewById<RelativeLayout>(R.id.item_root)
        val name = itemView.findViewById<TextView>(R.id.textView)
        val check = itemView.findViewById<RadioButton>(R.id.editcheck)
    }

    /**
     * Visibility and checked state are written in both branches on every bind, because a recycled
     * holder would otherwise keep the radio state of the row it showed before.
     */
    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder){
            holder.name.text = arrayList[position].fileName
            if (arrayList[position].isSCheck)
                holder.check.visibility = View.VISIBLE
            else
                holder.check.visibility = View.GONE
            holder.check.isChecked = arrayList[position].isChecked
            holder.check.setOnClickListener(LocalDvCheckListener(this,position,holder))
            holder.root.setOnClickListener(LocalPlayClickListener(this,position))
        }
    }

    override fun getItemCount() = arrayList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):BaseHold{
        val view =  LayoutInflater.from(context).inflate(R.layout.dleporisd_item,parent,false)
        return ItemHolder(view)
    }
}
