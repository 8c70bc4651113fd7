/*
 * Handles a click on a home tile by starting VinfoActivity from the adapter's context, with the
 * tile bean's id in the "vIID" extra, the key the other VinfoActivity listeners here use.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.HomeTAdapter
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.HBModel

class HomeTileClickListener(
    private val adapter: HomeTAdapter,
    private val bean: HBModel.InfosBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, VinfoActivity::class.java)
        intent.putExtra("vIID", bean.id)
        adapter.context.startActivity(intent)
    }
}
