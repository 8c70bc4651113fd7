/*
 * Opens VinfoActivity for a home card when it is clicked, passing only the bean's id under the
 * "vIID" extra and starting from the adapter's context.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.HomeCAdapter
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.HBModel

class HomeCardClickListener(
    private val adapter: HomeCAdapter,
    private val bean: HBModel.InfosBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent2 = Intent(adapter.context, VinfoActivity::class.java)
        intent2.putExtra("vIID", bean.id)
        adapter.context.startActivity(intent2)
    }
}
