/*
 * Starts VinfoActivity for a hot-key entry, taking the id from the adapter's list at the position
 * captured when the listener was built, under "vIID".
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.HotKeyAdapter
import com.norrolin.drasazo.home.vinfo.VinfoActivity

class HotKeyClickListener(
    private val adapter: HotKeyAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, VinfoActivity::class.java)
        // The list must be non-null at click time, or the !! throws.
        val tid = adapter.arrayList!![position].id
        intent.putExtra("vIID", tid)
        adapter.context.startActivity(intent)
    }
}
