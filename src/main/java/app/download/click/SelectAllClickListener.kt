/*
 * Toggles select-all on the download list, keyed by the activity's editMode flag rather than by
 * any button text. Entering selects every entry, ticks the total radio button and sets
 * selectedCount to the list size. Leaving unticks every entry and sets the count to zero. The
 * entries are touched only when the list is non-empty, but the radio button, the counter and
 * editMode change either way.
 */
package app.download.click

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.local.dlchild.DlVideosActivity

/**
 * 全选/取消全选按钮：
 *   - 非编辑态 → "管理"文字改为"取消"、列表条目全选、底部计数同步、设置编辑状态
 *   - 编辑态 → 取消全选、底部计数归 0、退出编辑状态
 */
class SelectAllClickListener(
    private val activity: DlVideosActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!activity.editMode) {
            if (activity.downloadPathModel!!.floders!!.isNotEmpty()) {
                // "管理"文字改为"取消"
                activity.findViewById<TextView>(R.id.tv_manage).text = "取消"
                // 全选列表
                activity.downloadPathModel!!.floders!!.forEach {
                    it.isSCheck = true
                    it.isChecked = true
                }
                activity.adapter?.notifyDataSetChanged()
            }
            activity.findViewById<RadioButton>(R.id.rb_fav_total).isChecked = true
            // selectedCount is set directly from the list size before updateSelectedCount is
            // called; three folders give 3.
            activity.selectedCount = activity.downloadPathModel!!.floders!!.size
            activity.updateSelectedCount(0)
            activity.editMode = true
        } else {
            // An empty list has no items to clear, but edit mode is still turned off below.
            if (activity.downloadPathModel!!.floders!!.isNotEmpty()) {
                activity.downloadPathModel!!.floders!!.forEach {
                    // isSCheck stays true, so checkboxes remain visible while every entry is
                    // unticked.
                    it.isSCheck = true
                    it.isChecked = false
                }
                activity.adapter?.notifyDataSetChanged()
            }
            activity.findViewById<RadioButton>(R.id.rb_fav_total).isChecked = false
            activity.selectedCount = 0
            activity.updateSelectedCount(0)
            activity.editMode = false
        }
    }
}
