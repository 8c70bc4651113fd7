/*
 * Starts LocalPlayActivity from the adapter's context, passing the full video list and the clicked
 * position together in one "LocalVideoListAndPosition" extra.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.LDvAdapter
import com.norrolin.drasazo.local.dlchild.LocalPlayActivity
import com.norrolin.drasazo.model.local.LocalVideoListAndPosition

class LocalPlayClickListener(
    private val adapter: LDvAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val i = Intent(adapter.context, LocalPlayActivity::class.java)
        // The cast to ArrayList throws ClassCastException if arrayList is some other List
        // implementation.
        i.putExtra("LocalVIID", LocalVideoListAndPosition(adapter.arrayList as ArrayList, position))
        adapter.context.startActivity(i)
    }
}
