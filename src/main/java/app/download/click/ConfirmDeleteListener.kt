/*
 * Runs when the user accepts the delete confirmation. It removes from disk every folder entry
 * marked isChecked, then empties the in-memory list and asks the activity to rebuild it.
 */
package app.download.click

import app.network.FileUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.io.File

/**
 * "删除" 对话框的 "删除" 按钮回调：
 *   1. dismiss dialog
 *   2. 遍历所有被选中的条目，物理删除 (deleteRecursively)
 *   3. 清空列表并 notifyDataSetChanged 刷新 UI
 *   4. 最后调用 reloadList
 */
class ConfirmDeleteListener(
    private val host: DeleteClickListener
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        // Only isChecked decides deletion; the isSCheck flag that shows checkboxes is not
        // consulted.
        for (pathModel in host.activity.downloadPathModel!!.floders!!) {
            if (pathModel.isChecked) {
                FileUtils.deleteRecursively(File(pathModel.filePath))
            }
        }
        // The list is emptied and the adapter refreshed before reloadList, so deleted entries stop
        // showing at once.
        host.activity.downloadPathModel!!.floders!!.clear()
        host.activity.adapter!!.notifyDataSetChanged()
        host.activity.reloadList()
    }
}
