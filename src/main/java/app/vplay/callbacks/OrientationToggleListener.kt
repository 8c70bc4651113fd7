/*
 * Switches the activity between landscape and portrait on each click.
 */
package app.vplay.callbacks

import android.content.pm.ActivityInfo
import android.view.View
import com.norrolin.drasazo.home.vplay.VplayActivity

class OrientationToggleListener(
        private val activity: VplayActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.requestedOrientation== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // Any orientation other than fixed landscape, including unspecified or sensor modes,
            // switches to landscape.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
