/*
 * Toggles customChecked on the bean captured for this row, sets the row's checkbox to match and
 * moves the fragment's selected count by one.
 */
package app.ui.click

import android.view.View
import com.norrolin.drasazo.adapter.BaseHold
import com.norrolin.drasazo.adapter.LocalXAdapter
import com.norrolin.drasazo.model.local.LocalXModel

class LocalXCheckListener(
    private val adapter: LocalXAdapter,
    private val bean: LocalXModel.InfosBean,
    private val holder: BaseHold
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag lives on the captured bean object rather than at a list index, so it follows
        // that item even if the rows shift.
        if (bean.customChecked) {
            bean.customChecked = false
            (holder as LocalXAdapter.ItemHolder).check!!.isChecked = false
            adapter.fragment.updateSelectedCount(-1)
        } else {
            bean.customChecked = true
            (holder as LocalXAdapter.ItemHolder).check!!.isChecked = true
            adapter.fragment.updateSelectedCount(1)
        }
    }
}
