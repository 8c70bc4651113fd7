/*
 * Shows a confirmation dialog before selected download folders are deleted. Cancel just closes the
 * dialog. Delete passes this listener to ConfirmDeleteListener, which reaches the activity, its
 * list and its adapter through the public activity field.
 */
package app.download.click

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.norrolin.drasazo.local.dlchild.DlVideosActivity

/**
 * 删除按钮：弹"删除确认"对话框，
 *   - 取消 → 关闭 dialog
 *   - 删除 → 遍历所有 isChecked 的条目并物理删除
 */
class DeleteClickListener(
    val activity: DlVideosActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        QMUIDialog.MessageDialogBuilder(activity).apply {
            setTitle("删除")
            setMessage("确定要删除吗？会将所选目录下所有文件都删除。")
            addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL, CancelDialogListener)
            addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, ConfirmDeleteListener(this@DeleteClickListener))
            create(activity.dialogTheme).show()
        }
    }
}
