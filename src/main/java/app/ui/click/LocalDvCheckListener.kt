/*
 * Flips the isChecked flag of one downloaded video in the adapter's list and sets the row's
 * checkbox to match.
 */
package app.ui.click

import android.view.View
import com.norrolin.drasazo.adapter.BaseHold
import com.norrolin.drasazo.adapter.LDvAdapter

class LocalDvCheckListener(
    private val adapter: LDvAdapter,
    private val position: Int,
    private val holder: BaseHold
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.arrayList[position].isChecked) {
            adapter.arrayList[position].isChecked = false
            (holder as LDvAdapter.ItemHolder).check!!.isChecked = false
            // The context's selected count moves by one in the same direction as the flag, so a
            // second click undoes both the flag and the count.
            adapter.context.updateSelectedCount(-1)
        } else {
            adapter.arrayList[position].isChecked = true
            (holder as LDvAdapter.ItemHolder).check!!.isChecked = true
            adapter.context.updateSelectedCount(1)
        }
    }

}
