/*
 * Opens VinfoActivity for a LocalX item on click, putting the item's id under the "vIID" extra and
 * starting the activity from the adapter's context.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.LocalXAdapter
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.local.LocalXModel

class LocalXClickListener(
    private val adapter: LocalXAdapter,
    private val bean: LocalXModel.InfosBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent2 = Intent(adapter.context, VinfoActivity::class.java)
        intent2.putExtra("vIID", bean.id)
        adapter.context.startActivity(intent2)
    }
}
