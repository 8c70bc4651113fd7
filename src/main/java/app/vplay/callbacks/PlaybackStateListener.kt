/*
 * Reacts to player state changes on the play screen. It shows the loading spinner while buffering
 * and hides it when playback is ready. It offers a one-time button to resume from the saved
 * history position and schedules an ad load once. When playback ends, it moves to the next item or
 * shows a toast. Its state lives on the activity's flags and play model, and its timers are held
 * in a composite disposable.
 */
package app.vplay.callbacks

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.exoplayer2.Player
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vplay.VplayActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Player event listener for the play screen. Only the play-state callback is handled; the others keep
 * the interface's default handling.
 */
class PlaybackStateListener(val activity: VplayActivity) : Player.EventListener {
    /** The delayed hide and ad load, disposed when the play screen is destroyed. */
    val timers = CompositeDisposable()

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // ready
            Player.STATE_READY -> {
                activity.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
                // A history time of zero means there is nothing to resume; the flag stops the
                // button from reappearing on later ready states, such as after a rebuffer.
                if (activity.historyTime() != 0L && !activity.isSeekHistoryShown) {
                    activity.isSeekHistoryShown = true
                    activity.findViewById<Button>(R.id.bt_seektohistory).visibility = View.VISIBLE
                    // Splits milliseconds into hours, minutes and seconds; for example, 3725000 ms
                    // gives 3725 s, so hour 1, minute 2, second 5, shown as 01:02:05.
                    val totalS = activity.historyTime() / 1000
                    val hour = totalS / 3600
                    val minute = (totalS - hour * 3600) / 60
                    val second = totalS - hour * 3600 - minute * 60
                    //秒数
                    val ss = if (second >= 10) second.toString() else "0" + second
                    // Only values under ten get a leading zero, so an hour of 100 or more prints
                    // all its digits.
                    val hs = if (hour >= 10) hour.toString() else "0" + hour
                    val ms = if (minute >= 10) minute.toString() else "0" + minute
                    activity.findViewById<Button>(R.id.bt_seektohistory).text = "上次浏览至：$hs:$ms:$ss"
                    // The history time is read when the button is clicked, not when the button is
                    // shown.
                    activity.findViewById<Button>(R.id.bt_seektohistory).setOnClickListener {
                        activity.seekTo(activity.historyTime())
                        activity.findViewById<Button>(R.id.bt_seektohistory).visibility = View.GONE
                    }
                    // Hides the button five seconds later whether or not it was clicked; the hide
                    // is delivered on the main thread.
                    timers.add(Observable.just("Orlin")
                            .delay(5, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                activity.findViewById<Button>(R.id.bt_seektohistory).visibility = View.GONE
                            })
                }

                // The flag is set before scheduling, so later ready states never queue a second ad
                // load; the load fires 15 seconds after the first ready state.
                if (!activity.isAdLoadRequested) {
                    activity.isAdLoadRequested = true
                    timers.add(Observable.just("Orlin")
                            .delay(15, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                activity.loadAd()
                            })
                }
            }
            // buffering
            Player.STATE_BUFFERING -> {
                activity.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
            }
            // ended
            Player.STATE_ENDED -> {
                // Advances only while the position is below the last index; with three items,
                // positions 0 and 1 advance and position 2 shows the toast.
                if (activity.playModel!!.currentPosition!! < activity.playModel!!.playdata!!.size - 1) {
                    activity.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
                    activity.playModel!!.currentPosition = activity.playModel!!.currentPosition!! + 1
                    activity.reloadPlayer()
                } else {
                    Toast.makeText(activity, "已经是最后一个了", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
