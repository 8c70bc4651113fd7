/*
 * Shows the entries of one download folder in a vertical list. The folder arrives as a
 * DownloadPathModel under the "localDV" extra, and its floders list is the same list the adapter
 * displays. The top bar, select-all and delete views get listeners that receive this activity.
 * updateSelectedCount keeps a running total of selected entries and styles the delete view to
 * match. reloadList appends one entry per file in fpath to that shared list and then refreshes the
 * adapter.
 */
package com.norrolin.drasazo.local.dlchild

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import app.download.click.BackClickListener
import app.download.click.DeleteClickListener
import app.download.click.ManageToggleListener
import app.download.click.SelectAllClickListener

import com.githang.statusbar.StatusBarCompat

import com.norrolin.drasazo.R
import com.norrolin.drasazo.adapter.LDvAdapter
import com.norrolin.drasazo.model.local.DownloadPathModel
import com.norrolin.drasazo.total.BaseActivity

import kotlinx.android.synthetic.main.activity_dl_videos.*

import java.io.File

class DlVideosActivity : BaseActivity() {
    var downloadPathModel: DownloadPathModel? = null
    var adapter : LDvAdapter? = null
    /**
     * Changed only by the deltas passed to updateSelectedCount, and nothing in this activity
     * resets it, so deselecting must pass a negative count.
     */
    var selectedCount = 0
    var editMode = false
    val dialogTheme = R.style.DialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dl_videos)
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"), true);
        // The cast allows null, but initRecyclerView and reloadList use !!, so opening this screen
        // without the "localDV" extra throws.
        downloadPathModel = intent.getSerializableExtra("localDV") as DownloadPathModel?
        qtop_bar.setTitle("本地下载")
        qtop_bar.addLeftImageButton(R.mipmap.icon_back, R.id.topbar_left_back).setOnClickListener(BackClickListener(this))
        val rightBt = qtop_bar.addRightTextButton("管理", R.id.topbar_right_manage)
        // Must run after downloadPathModel is set, because the adapter is built from its floders
        // list.
        initRecyclerView()
        rightBt.setOnClickListener(ManageToggleListener(this, rightBt))
        rb_fav_total.setOnClickListener(SelectAllClickListener(this))
        tv_to_do_order.setOnClickListener(DeleteClickListener(this))
    }

    fun updateSelectedCount(count: Int) {
        try {
            // Example: a total of 0 plus 1 gives 1 and the enabled style; adding -1 gives 0 and
            // the disabled style. The total changes before any styling call can throw.
            selectedCount += count
            if (selectedCount > 0) {
                tv_to_do_order.setBackgroundResource(R.drawable.enabled_default)
                tv_to_do_order.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                tv_to_do_order.setBackgroundResource(R.drawable.disabled_default)
                tv_to_do_order.setTextColor(Color.parseColor("#8A8A8A"))
            }
        }catch (e: Exception){}
    }

    /** Fills the emptied list again from the folder on disk, as the downloads tab scans it. */
    fun reloadList() {
        // listFiles() returns null when fpath is not a readable directory, so nothing is added.
        // Nothing is cleared first, so calling this on a non-empty list duplicates entries.
        File(downloadPathModel!!.fpath).listFiles()?.forEach {
            downloadPathModel!!.floders.add(DownloadPathModel.FilsBean(it.name, it.absolutePath))
        }
        adapter!!.notifyDataSetChanged()
    }

    private fun initRecyclerView(){
        rcy_ldv_list.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        adapter = LDvAdapter(this,downloadPathModel!!.floders)
        rcy_ldv_list.adapter = adapter
    }
}
