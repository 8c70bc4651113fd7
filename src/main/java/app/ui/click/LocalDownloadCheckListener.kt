/*
 * Toggles the checked flag of one local download entry and sets the row's checkbox to match.
 */
package app.ui.click

import android.view.View
import com.norrolin.drasazo.adapter.BaseHold
import com.norrolin.drasazo.adapter.VlocalDAdapter

class LocalDownloadCheckListener(
    private val adapter: VlocalDAdapter,
    private val position: Int,
    private val holder: BaseHold
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.filePaths[position].checked) {
            adapter.filePaths[position].checked = false
            (holder as VlocalDAdapter.ItemHolder).checkBox!!.isChecked = false
            // The count moves by a delta rather than being recomputed, so each flip here must be
            // paired with exactly one update call.
            adapter.dfragment.updateSelectedCount(-1)
        } else {
            adapter.filePaths[position].checked = true
            (holder as VlocalDAdapter.ItemHolder).checkBox!!.isChecked = true
            adapter.dfragment.updateSelectedCount(1)
        }
    }
}
