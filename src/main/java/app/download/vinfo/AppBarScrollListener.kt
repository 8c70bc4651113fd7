/*
 * Keeps the play and info views of a VinfoActivity in step with how far its app bar is scrolled.
 * Each offset change is sorted into expanded, collapsed or in between. Views change only when that
 * differs from the appBarState kept on the activity, so repeated callbacks within one state do
 * nothing.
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

class AppBarScrollListener(private val activity: VinfoActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // An offset of 0 means fully expanded: the play bar and info block show, and the small
        // play label hides.
        if (verticalOffset == 0) {
            if (activity.appBarState != VinfoActivity.AppBarState.EXPANDED) {
                activity.appBarState = VinfoActivity.AppBarState.EXPANDED
                activity.findViewById<RelativeLayout>(R.id.rl_bar_play).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tv_play).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.ll_info).visibility = View.VISIBLE
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (activity.appBarState != VinfoActivity.AppBarState.COLLAPSED) {
                // When collapsed, the toolbar title is cleared and tv_play is the only one of the
                // three views left visible.
                activity.findViewById<CollapsingToolbarLayout>(R.id.coll_tool).title = ""
                activity.findViewById<TextView>(R.id.tv_play).visibility = View.VISIBLE
                activity.findViewById<RelativeLayout>(R.id.rl_bar_play).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.ll_info).visibility = View.GONE
                activity.appBarState = VinfoActivity.AppBarState.COLLAPSED
            }
        } else {
            if (activity.appBarState != VinfoActivity.AppBarState.INTERNEDIATE) {
                // Leaving the collapsed state hides all three views; coming from expanded leaves
                // them as they are until the bar reaches either end.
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
