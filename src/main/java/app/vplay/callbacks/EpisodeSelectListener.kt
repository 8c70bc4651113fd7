/*
 * Handles a pick in the quality list: it records the choice and updates the quality label. When
 * the loaded model has more than one download link, it saves the current playback position and
 * restarts playback from the link for the chosen quality. The popup is dismissed on every pick,
 * even when no model is loaded.
 */
package app.vplay.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vplay.VplayActivity

class EpisodeSelectListener(
        private val activity: VplayActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.selectQuality(position)
        activity.findViewById<TextView>(R.id.tv_qxd).text = activity.qualities[activity.qualityIndex]
        activity.vinfoModelB?.let { model->
            if (model.dlink.size>1){
                val player = activity.player!!
                // Saving before playUrl keeps the position in the stream being left.
                activity.savePosition(player.currentPosition)
                // Episode index n plays dlink[n+1], or the last link when there are fewer; with
                // index 3 it falls back to dlink[3] when there are only four links.
                when (activity.qualityIndex) {
                    // A qualityIndex outside 0 to 3 matches no branch, so playback is not switched
                    // even though the position was already saved.
                    0 -> {

                            activity.playUrl(model.dlink[minOf(1, model.dlink.lastIndex)].download_url)


                    }
                    1 -> {
                            activity.playUrl(model.dlink[minOf(2, model.dlink.lastIndex)].download_url)

                    }
                    2->{
                            activity.playUrl(model.dlink[minOf(3, model.dlink.lastIndex)].download_url)


                    }
                    3->{
                        if (model.dlink.size>4)
                            activity.playUrl(model.dlink[4].download_url)
                        else
                            activity.playUrl(model.dlink[minOf(3, model.dlink.lastIndex)].download_url)


                    }
                }
            }
        }
        activity.qualityPopup!!.dismiss()
    }

}
