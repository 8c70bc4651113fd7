package app.download.vinfo

import android.view.View
import android.widget.RelativeLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vinfo.VinfoActivity

/**
 * Hides rl_total_d when it is visible. It never shows the panel.
 */
class DownPanelHideListener(private val activity: VinfoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The panel is looked up on each click rather than kept, and a click while it is already
        // gone does nothing.
        if (activity.findViewById<RelativeLayout>(R.id.rl_total_d).visibility == View.VISIBLE) {
            activity.findViewById<RelativeLayout>(R.id.rl_total_d).visibility = View.GONE
        }
    }
}
