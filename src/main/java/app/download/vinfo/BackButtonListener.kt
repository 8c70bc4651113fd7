/*
 * Click listener that closes its VinfoActivity by calling finish().
 */
package app.download.vinfo

import android.view.View
import com.norrolin.drasazo.home.vinfo.VinfoActivity

class BackButtonListener(private val activity: VinfoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
