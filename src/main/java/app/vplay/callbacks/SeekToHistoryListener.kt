/*
 * Seeks the player to the saved history position, then sets that position to zero and hides the
 * button, so the jump is offered once.
 */
package app.vplay.callbacks

import android.view.View
import android.widget.Button
import com.norrolin.drasazo.R

class SeekToHistoryListener(private  val host: PlaybackStateListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        val player = host.activity.player!!
        player.seekTo(host.activity.historyPosition)
        host.activity.historyPosition = 0
        host.activity.findViewById<Button>(R.id.bt_seektohistory).visibility=View.GONE
    }

}
