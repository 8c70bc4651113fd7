/*
 * Switches the download list between browsing and managing, using the button's own text as the
 * state. The label swaps, the select-all bar appears or hides, and every entry's isSCheck flag
 * follows so the adapter redraws its checkboxes.
 */
package app.download.click

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.dlchild.DlVideosActivity

/**
 * 按"管理"/"取消"按钮：
 *   - "管理" → "取消" 并显示全选栏, 同时把所有条目 sCheck 置 true
 *   - "取消" → "管理" 并隐藏全选栏, 同时把所有条目 sCheck 置 false
 */
class ManageToggleListener(
    private val activity: DlVideosActivity,
    private val manageButton: Button
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any label other than exactly 管理 takes the else branch, so the label must stay in step
        // with the mode.
        if (manageButton.text == "管理") {
            manageButton.text = "取消"
            activity.findViewById<RelativeLayout>(R.id.rl_all_checkx).visibility = View.VISIBLE
            activity.downloadPathModel!!.floders.forEach { it.isSCheck = true }
            activity.adapter?.notifyDataSetChanged()
        } else {
            manageButton.text = "管理"
            activity.findViewById<RelativeLayout>(R.id.rl_all_checkx).visibility = View.GONE
            activity.downloadPathModel!!.floders.forEach { it.isSCheck = false }
            activity.adapter?.notifyDataSetChanged()
        }
    }
}
