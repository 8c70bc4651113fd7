package app.download.click

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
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
        // The confirm listener gets this listener, and reaches the activity through its activity
        // field.
        QMUIDialog.MessageDialogBuilder(activity).apply {
            setTitle("删除")
            setMessage("确定要删除吗？会将所选目录下所有文件都删除。")
            // Both buttons share the first argument 0 and differ by 1 and 2 in the third.
            addAction(0, "取消", 1, CancelDialogListener)
            addAction(0, "删除", 2, ConfirmDeleteListener(this@DeleteClickListener))
            create(activity.dialogTheme).show()
        }
    }
}
