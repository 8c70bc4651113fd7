/*
 * Stateless shared action that only dismisses its dialog, used for the cancel button.
 */
package app.drasazo.handler

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
object DismissClickListener: QMUIDialogAction.ActionListener{
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog!!.dismiss()
    }
}
