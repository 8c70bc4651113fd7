/*
 * Click listener that sets the activity's rl_total_d panel to GONE, acting only while that panel
 * is VISIBLE, so it never brings the panel back.
 */
package app.download.vinfo

import android.view.View
import android.widget.RelativeLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vinfo.VinfoActivity

class DownPanelCloseListener(private val activity: VinfoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.findViewById<RelativeLayout>(R.id.rl_total_d).visibility == View.VISIBLE) {
            activity.findViewById<RelativeLayout>(R.id.rl_total_d).visibility = View.GONE
        }
    }
}
