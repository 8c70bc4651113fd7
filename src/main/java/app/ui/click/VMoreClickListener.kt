/*
 * Opens VinfoActivity for a VinfoModel MoreBean entry, passing the entry's id as "vIID" and
 * starting the activity from the adapter's context.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.VMoreAdapter
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.VinfoModel

class VMoreClickListener(
    private val adapter: VMoreAdapter,
    private val bean: VinfoModel.InfosBean.MoreBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, VinfoActivity::class.java)
        intent.putExtra("vIID", bean.id)
        adapter.context.startActivity(intent)
    }
}
