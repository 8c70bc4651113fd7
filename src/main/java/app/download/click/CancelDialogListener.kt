package app.download.click

import b.i.a.g.a.a_2
import b.i.a.g.a.c_2

/** "删除" 对话框的 "取消" 按钮回调：直接 dismiss 即可。 */
object CancelDialogListener : c_2.a_2 {
    /**
     * Only closes the dialog; index is not used.
     */
    override fun a(dialog: a_2, index: Int) {
        dialog.dismiss()
    }
}
