package app.download.click

import android.widget.Toast
import com.google.android.exoplayer2.Player
import com.norrolin.drasazo.local.dlchild.LocalPlayActivity

/**
 * ExoPlayer 播放状态监听器：
 *   - 播放结束 (STATE_ENDED) 时若不是最后一个则切到下一个并 setupPlayback。
 *   - 已是最后一个时弹 Toast 提示。
 */
class PlayerEventListener(
    private val activity: LocalPlayActivity
) : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only the ended state is handled; all other states are ignored.
        if (playbackState == Player.STATE_ENDED) {
            // Moves ahead only if another file follows, e.g. with 3 files index 1 goes to 2 but
            // index 2 stays.
            if (activity.currentPosition < activity.fileList!!.size - 1) {
                activity.currentPosition++
                activity.setupPlayback()
            } else {
                Toast.makeText(activity, "已经是最后一个了", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
