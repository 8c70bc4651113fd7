package app.download.click

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
/** "删除" 对话框的 "取消" 按钮回调：直接 dismiss 即可。 */
object CancelDialogListener : QMUIDialogAction.ActionListener {
    /**
     * Only closes the dialog; index is not used.
     */
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
