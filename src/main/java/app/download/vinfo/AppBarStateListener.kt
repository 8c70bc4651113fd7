/*
 * Switches the play label, play bar and info block of a VinfoActivity between three layouts as its
 * app bar scrolls. Each callback classifies the offset as expanded, collapsed or in between. It
 * compares that with the appBarState field on the activity and changes views only on a transition,
 * so many callbacks inside one range cost nothing.
 */
package app.download.vinfo

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import kotlin.math.abs

class AppBarStateListener(private val activity: VinfoActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Zero offset is the fully expanded bar: rl_bar_play and ll_info show and tv_play hides.
        if (verticalOffset == 0) {
            if (activity.appBarState != VinfoActivity.AppBarState.EXPANDED) {
                activity.appBarState = VinfoActivity.AppBarState.EXPANDED
                activity.findViewById<RelativeLayout>(R.id.rl_bar_play).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tv_play).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.ll_info).visibility = View.VISIBLE
            }
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (activity.appBarState != VinfoActivity.AppBarState.COLLAPSED) {
                // The title is emptied and the state is recorded last, after the three visibility
                // changes.
                activity.findViewById<CollapsingToolbarLayout>(R.id.coll_tool).title = ""
                activity.findViewById<TextView>(R.id.tv_play).visibility = View.VISIBLE
                activity.findViewById<RelativeLayout>(R.id.rl_bar_play).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.ll_info).visibility = View.GONE
                activity.appBarState = VinfoActivity.AppBarState.COLLAPSED
            }
        } else {
            if (activity.appBarState != VinfoActivity.AppBarState.INTERNEDIATE) {
                // Views are reset only when arriving from COLLAPSED; a bar moving down from
                // EXPANDED keeps its expanded views.
                if (activity.appBarState == VinfoActivity.AppBarState.COLLAPSED) {
                    activity.findViewById<TextView>(R.id.tv_play).visibility = View.GONE
                    activity.findViewById<RelativeLayout>(R.id.rl_bar_play).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.ll_info).visibility = View.GONE
                }
                activity.appBarState = VinfoActivity.AppBarState.INTERNEDIATE
            }
        }
    }
}
