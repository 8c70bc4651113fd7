/*
 * Toggles one episode in the adapter's pending download list. Flipping the number label's selected
 * state either adds a DownModel for that row or removes every matching entry, and the updated list
 * is then pushed to the context.
 */
package app.ui.click

import android.view.View
import com.norrolin.drasazo.adapter.BaseHold
import com.norrolin.drasazo.adapter.VinfoDownloadAdapter
import com.norrolin.drasazo.model.local.DownModel

class DownloadToggleListener(
    private val adapter: VinfoDownloadAdapter,
    private val holder: BaseHold,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder as VinfoDownloadAdapter.ItemHolder).numText!!.isSelected = !holder.numText!!.isSelected
        if (holder.numText!!.isSelected) {
            // The DownModel pairs the row's num with its reallink, and removal later matches on
            // the reallink alone.
            adapter.downloads.add(DownModel(adapter.arrayList[position].num, adapter.arrayList[position].reallink))
        } else {
            // Walk backwards so a removal does not shift the entries still to be checked
            for (i in adapter.downloads.indices.reversed()) {
                if (adapter.downloads[i].dlink == adapter.arrayList[position].reallink) {
                    adapter.downloads.removeAt(i)
                }
            }
        }
        adapter.context.setDownModels(adapter.downloads)
    }
}
