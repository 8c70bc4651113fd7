package app.vplay.callbacks

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import b.f.a.b.L
import b.f.a.b.N
import b.f.a.b.O
import b.f.a.b.Y
import b.f.a.b.v
import com.google.android.exoplayer2.source.TrackGroupArray
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vplay.VplayActivity
import e.c.n
import java.util.concurrent.TimeUnit

/**
 * Player event listener for the play screen. Every callback except the play-state one forwards to
 * the interface's default handling in O.
 */
class PlaybackStateListener(private val activity: VplayActivity) : N.b_2 {
    override fun onRepeatModeChanged(repeatMode: Int) {
        O.b(this, repeatMode)
    }

    override fun a(reason: Int) {
        O.a(this, reason)
    }

    override fun b(shuffleModeEnabled: Boolean) {
        O.b(this, shuffleModeEnabled)
    }

    override fun a(isLoading: Boolean) {
        O.a(this, isLoading)
    }

    override fun a(playbackParameters: L) {
        O.a(this, playbackParameters)
    }

    override fun a() {
        O.a(this)
    }

    override fun a(trackGroups: TrackGroupArray?, trackSelections: b.f.a.b.l.n?) {
        O.a(this, trackGroups, trackSelections)
    }

    override fun a(error: v?) {
        O.a(this, error)
    }

    override fun a(timeline: Y?, manifest: Any?, reason: Int) {
        O.a(this, timeline, manifest, reason)
    }

    /**
     * Handles player state changes: shows or hides the loading spinner, offers a jump to the saved
     * position once, schedules the ad load once, and moves to the next item when playback ends.
     */
    override fun a(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // ready
            3 -> {
                activity.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                // Runs only when a saved position exists and the jump button has not been offered
                // yet. The flag is set before anything else, so later ready events do not show the
                // button again.
                if (activity.historyTime() != 0L && !activity.isSeekHistoryShown()) {
                    activity.setSeekHistoryShown(true)
                    activity.findViewById<Button>(R.id.bt_seektohistory).visibility = View.VISIBLE
                    // historyTime is in milliseconds. For example, 3725000 ms gives 3725 s, which
                    // is 1 h, 2 min and 5 s, shown as 01:02:05.
                    val totalS = activity.historyTime() / 1000
                    val hour = totalS / 3600
                    val minute = (totalS - hour * 3600) / 60
                    val second = totalS - hour * 3600 - minute * 60
                    //秒数
                    val ss = if (second >= 10) second.toString() else "0" + second
                    val hs = if (hour >= 10) hour.toString() else "0" + hour
                    val ms = if (minute >= 10) minute.toString() else "0" + minute
                    activity.findViewById<Button>(R.id.bt_seektohistory).text = "上次浏览至：$hs:$ms:$ss"
                    activity.findViewById<Button>(R.id.bt_seektohistory).setOnClickListener {
                        activity.seekTo(activity.historyTime())
                        activity.findViewById<Button>(R.id.bt_seektohistory).visibility = View.GONE
                    }
                    // Hides the button after 5 seconds if it was not tapped. The delay runs on a
                    // background scheduler, and the view change is posted to the observer
                    // scheduler.
                    n.just("Orlin")
                            .delay(5, TimeUnit.SECONDS)
                            .subscribeOn(e.c.i.b_2.b())
                            .observeOn(e.c.a.a.b_2.a())
                            .subscribe {
                                activity.findViewById<Button>(R.id.bt_seektohistory).visibility = View.GONE
                            }
                }

                // The flag is set before the timer starts, so each playback session requests the
                // ad only once, 15 seconds after the first ready event.
                if (!activity.isAdLoadRequested()) {
                    activity.setAdLoadRequested(true)
                    n.just("Orlin")
                            .delay(15, TimeUnit.SECONDS)
                            .subscribeOn(e.c.i.b_2.b())
                            .observeOn(e.c.a.a.b_2.a())
                            .subscribe {
                                activity.loadAd()
                            }
                }
            }
            // buffering
            2 -> {
                activity.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
            }
            // ended
            4 -> {
                // Advances only while another playdata entry follows. On the last entry, a toast
                // is shown instead.
                if (activity.vplayModel()!!.currentPosition!! < activity.vplayModel()!!.playdata!!.size - 1) {
                    activity.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                    activity.vplayModel()!!.currentPosition = activity.vplayModel()!!.currentPosition!! + 1
                    activity.playNext()
                } else {
                    Toast.makeText(activity, "已经是最后一个了", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
