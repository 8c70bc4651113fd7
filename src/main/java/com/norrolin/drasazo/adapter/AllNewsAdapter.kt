/*
 * Shows news items in a RecyclerView and inserts empty placeholder rows at fixed positions among
 * them. getItemCount adds the placeholders that fall inside the list. onBindViewHolder maps each
 * adapter position back to a news index by subtracting the placeholders before it, so both methods
 * must read the same emptySlots list. Each news row uses one of two view sets, chosen by whether
 * otherpic holds a URL. A click passes the adapter and the item to AllNewsOpenListener. infos must
 * be non-null, because both methods dereference it with !!.
 */
package com.norrolin.drasazo.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.click.AllNewsOpenListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.topic.AllNewsModel

import kotlin.random.Random

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class AllNewsAdapter(
    val context: Context,
    val infos: ArrayList<AllNewsModel.InfoBean>?
) : RecyclerView.Adapter<BaseHold>() {

    /**
     * Holds both row variants and the empty frame in one holder. Binding only toggles their
     * visibility, so every branch must set each layout it relies on.
     */
    inner class ItemHolder(view: View) : BaseHold(view) {
        var rootLayout: RelativeLayout? = itemView.findViewById(R.id.rootLayout)

        var multiPicLayout: LinearLayout? = itemView.findViewById(R.id.multiPicLayout)
        var picA: QMUIRadiusImageView? = itemView.findViewById(R.id.picA)
        var titleView: TextView? = itemView.findViewById(R.id.titleView)

        var singlePicLayout: LinearLayout? = itemView.findViewById(R.id.singlePicLayout)
        var multiTitle: TextView? = itemView.findViewById(R.id.multiTitle)
        var multiPicA: QMUIRadiusImageView? = itemView.findViewById(R.id.multiPicA)
        var multiPicB: QMUIRadiusImageView? = itemView.findViewById(R.id.multiPicB)
        var multiPicC: QMUIRadiusImageView? = itemView.findViewById(R.id.multiPicC)
        var dateView: TextView? = itemView.findViewById(R.id.dateView)
        var emptyLayout: FrameLayout? = itemView.findViewById(R.id.emptyLayout)
    }

    /**
     * Every row, placeholder or not, inflates the same home_a_item layout; only visibility differs
     * between them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHold {
        val view = LayoutInflater.from(context).inflate(R.layout.home_a_item, parent, false)
        return ItemHolder(view)
    }

    // The fixed empty-slot positions, each between two news items
    private val emptySlots = listOf(3, 9, 18, 29, 55)

    override fun getItemCount(): Int {
        // The empty slots that fall inside the list are added to the news items, so each slot
        // shifts the items after it instead of hiding one.
        var count = infos!!.size
        // count grows as the loop runs, so later slots are tested against the larger value. With 8
        // items, slot 3 gives 9, then 9 < 9 fails, for 9 rows in total. A slot equal to the count
        // is never added at the end.
        for (slot in emptySlots) if (slot < count) count++
        return count
    }

    override fun onBindViewHolder(holder: BaseHold, position: Int) {
        if (holder is ItemHolder) {
            Random.nextInt(10)
            // These positions show only the frame layout instead of a news item
            if (position in emptySlots) {
                Log.i("hjboxlog","=="+position)
                holder.multiPicLayout!!.visibility = View.GONE
                holder.singlePicLayout!!.visibility = View.GONE
                holder.emptyLayout!!.visibility = View.VISIBLE
                // A recycled holder would otherwise still open the news item it showed before.
                holder.rootLayout!!.setOnClickListener(null)
            } else {
                holder.emptyLayout!!.visibility = View.GONE
                // Subtracts the slots before this position. Position 10 has slots 3 and 9 before
                // it, so it shows infos[8].
                val info = infos!![position - emptySlots.count { it < position }]
                // A URL in otherpic selects the multiTitle and multiPic views. Anything else falls
                // back to picA, titleView and dateView.
                if (info.otherpic.isNotEmpty() && info.otherpic.startsWith("http")) {
                    holder.multiPicLayout!!.visibility = View.GONE
                    holder.singlePicLayout!!.visibility = View.VISIBLE
                    // Kotlin's split treats #*# literally, not as a regex. Two or more pieces fill
                    // A and B from otherpic and C from opic. A single URL yields one piece, so A
                    // gets it and B gets opic. Pieces past the second are ignored.
                    val pics = info.otherpic.split("#*#")
                    if (pics.size >= 2) {
                        Glide.with(context)
                            .load(pics[0])
                            .apply(RequestOptions().centerCrop().placeholder(R.mipmap.pload).error(R.mipmap.pload))
                            .into(holder.multiPicA!!)
                        Glide.with(context)
                            .load(pics[1])
                            .apply(RequestOptions().centerCrop().placeholder(R.mipmap.pload).error(R.mipmap.pload))
                            .into(holder.multiPicB!!)
                        Glide.with(context)
                            .load(info.opic)
                            .apply(RequestOptions().centerCrop().placeholder(R.mipmap.pload).error(R.mipmap.pload))
                            .into(holder.multiPicC!!)
                        holder.multiPicC!!.visibility = View.VISIBLE
                    } else {
                        Glide.with(context)
                            .load(pics[0])
                            .apply(RequestOptions().centerCrop().placeholder(R.mipmap.pload).error(R.mipmap.pload))
                            .into(holder.multiPicA!!)
                        Glide.with(context)
                            .load(info.opic)
                            .apply(RequestOptions().centerCrop().placeholder(R.mipmap.pload).error(R.mipmap.pload))
                            .into(holder.multiPicB!!)
                        // C is hidden on the one-extra-picture path and shown again on the
                        // two-picture path, so a recycled holder shows the right ones.
                        holder.multiPicC!!.visibility = View.GONE
                    }

                    holder.multiTitle!!.text = info.title
                } else {
                    holder.multiPicLayout!!.visibility = View.VISIBLE
                    holder.singlePicLayout!!.visibility = View.GONE
                    Glide.with(context)
                        .load(info.opic)
                        .apply(RequestOptions().centerCrop().placeholder(R.mipmap.pload).error(R.mipmap.pload))
                        .into(holder.picA!!)
                    holder.titleView!!.text = info.title
                    // time is taken as seconds and scaled to the milliseconds Date expects, and
                    // the Long literal keeps the product a Long. For example, 86400 becomes
                    // 86,400,000 ms. SimpleDateFormat formats the result in the device's default
                    // time zone.
                    val date = Date(info.time * 1000L)
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd")
                    holder.dateView!!.text = simpleDateFormat.format(date)
                }

                // Set on every bound news row, so a recycled holder opens the item it now shows.
                holder.rootLayout!!.setOnClickListener(AllNewsOpenListener(this, info))
            }
        }
    }
}
