/*
 * Opens DlVideosActivity for a local download entry, passing the adapter's filePaths element at
 * the captured position as the "localDV" extra and starting from the adapter's activity.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.VlocalDAdapter
import com.norrolin.drasazo.local.dlchild.DlVideosActivity

class LocalDownloadOpenListener(
    private val adapter: VlocalDAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.activity, DlVideosActivity::class.java)
        intent.putExtra("localDV", adapter.filePaths[position])
        adapter.activity.startActivity(intent)
    }
}
