/*
 * Lists downloaded items by name, each with a radio button that shows only in check mode. Each
 * bind copies the name, the button's visibility and its checked state from the model at that
 * position. It then attaches one listener to the button and one to the name, each given the
 * adapter and position, so they reach filePaths through the adapter.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrolin.drasazo.R
import app.ui.click.LocalDownloadCheckListener
import app.ui.click.LocalDownloadOpenListener
import com.norrolin.drasazo.model.local.DownloadPathModel
import com.norrolin.drasazo.total.BaseFragment

class VlocalDAdapter(
    val activity: Context,
    val filePaths: ArrayList<DownloadPathModel>,
    val dfragment: BaseFragment
) : RecyclerView.Adapter<BaseHold>() {

    override fun getItemCount(): Int {
        return filePaths.size
    }

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder) {
            holder.nameText!!.text = filePaths[position].fdname

            // Visibility and checked state are set on every bind because a recycled holder would
            // otherwise show another row's state.
            if (filePaths[position].showCheck) {
                holder.checkBox!!.visibility = View.VISIBLE
            } else {
                holder.checkBox!!.visibility = View.GONE
            }
            holder.checkBox!!.isChecked = filePaths[position].checked

            // A new listener is made on each bind, so it always holds the position this holder was
            // last bound to.
            holder.checkBox!!.setOnClickListener(
                LocalDownloadCheckListener(this, position, holder)
            )
            holder.nameText!!.setOnClickListener(LocalDownloadOpenListener(this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.item_local_download, parent, false)
        return ItemHolder(rootView)
    }

    inner class ItemHolder(itemView: View) : BaseHold(itemView) {
        var nameText: TextView? = itemView.findViewById(R.id.local_download_name)
        var checkBox: RadioButton? = itemView.findViewById(R.id.local_video_cb)
    }
}
