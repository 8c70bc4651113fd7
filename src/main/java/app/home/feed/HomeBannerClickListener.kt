/*
 * Opens VinfoActivity for a tapped banner, passing under the key vIID the id of the info at the
 * same position in the held HBModel.
 */
package app.home.feed

import android.content.Intent
import android.view.View
import com.stx.xhb.xbanner.XBanner
import com.norrolin.drasazo.home.HomeFragment
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.HBModel

class HomeBannerClickListener(val fragment: HomeFragment, val model: HBModel) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val intent = Intent(fragment.context, VinfoActivity::class.java)
        // Indexes the constructor's model, not the callback's model argument.
        intent.putExtra("vIID",this.model.infos!![position].id)
        fragment.startActivity(intent)
    }
}
