/*
 * Closes the dialog and sets the shared ad flag to true, which VinfoDownloadClickListener reads on
 * its next click.
 */
package app.download.vinfo

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import kotlin.jvm.internal.Ref

class AdConfirmListener(private val adFlag: Ref.BooleanRef) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        adFlag.element = true
    }
}
