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
        (holder as VinfoDownloadAdapter.ItemHolder).numText!!.isSelected = !holder.itemLayout!!.isSelected
        // Selected links are added as DownModel entries; a deselect removes every entry whose
        // dlink matches the reallink.
        if (holder.numText!!.isSelected) {
            adapter.downLists.add(DownModel(adapter.linkList[position].num, adapter.linkList[position].reallink))
        } else {
            // Walk backwards so a removal does not shift the entries still to be checked
            for (i in adapter.downLists.indices.reversed()) {
                if (adapter.downLists[i].dlink == adapter.linkList[position].reallink) {
                    adapter.downLists.removeAt(i)
                }
            }
        }
        // The activity receives the whole updated list after each add or remove.
        adapter.activity.setDownModels(adapter.downLists)
    }
}
