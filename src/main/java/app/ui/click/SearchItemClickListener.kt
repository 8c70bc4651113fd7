/*
 * Sends a tapped search result to VinfoActivity: the result bean's id goes under "vIID", and the
 * adapter's context starts the activity.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.SearchItemAdapter
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.HBModel

class SearchItemClickListener(
    private val adapter: SearchItemAdapter,
    private val bean: HBModel.InfosBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, VinfoActivity::class.java)
        intent.putExtra("vIID", bean.id)
        adapter.context.startActivity(intent)
    }
}
