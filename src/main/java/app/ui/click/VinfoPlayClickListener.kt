/*
 * Starts VplayActivity with a VplayModel under "pIID". The model holds the adapter's list,
 * markOffset, video id, name and picture, plus the clicked position and a play time. A click on
 * the markOffset position goes through checkVipAndPlay instead of a direct start.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.VinfoPlayAdapter
import com.norrolin.drasazo.home.vplay.VplayActivity
import com.norrolin.drasazo.model.home.VplayModel

class VinfoPlayClickListener(
    private val adapter: VinfoPlayAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the selected episode carries the adapter's playTime. For example, with
        // selectedIndex 3, a click at position 3 passes playTime, while a click at position 5
        // passes 0L.
        if (position == adapter.selectedIndex) {
            val intent = Intent(adapter.context, VplayActivity::class.java)
            intent.putExtra("pIID", VplayModel(adapter.arrayList, adapter.markOffset, position, adapter.videoId, adapter.vName, adapter.vPic, adapter.playTime))
            if (position == adapter.markOffset) {
                adapter.context.checkVipAndPlay(intent)
            } else {
                adapter.context.startActivity(intent)
            }
        } else {
            val intent = Intent(adapter.context, VplayActivity::class.java)
            intent.putExtra("pIID", VplayModel(adapter.arrayList, adapter.markOffset, position, adapter.videoId, adapter.vName, adapter.vPic, 0L))
            if (position == adapter.markOffset) {
                adapter.context.checkVipAndPlay(intent)
            } else {
                adapter.context.startActivity(intent)
            }
        }
    }
}
