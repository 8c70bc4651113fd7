/*
 * On click, builds a confirmation dialog for the download fragment and shows it in the fragment's
 * dialogTheme.
 */
package app.drasazo.handler

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.norrolin.drasazo.local.DownloadFragment

class DownloadDeleteClickListener(val fragment: DownloadFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = QMUIDialog.MessageDialogBuilder(fragment.activity)

        builder.setTitle("删除")

        // confirmation message, then cancel and delete actions
        builder.setMessage("确定要删除吗？会将所选目录下所有文件都删除。")
        // The neutral action only closes the dialog. The negative action passes this listener to
        // DeleteDownloadsListener, which reaches the fragment's pathList and adapter through it.
        builder.addAction(
                        0, "取消",
                        QMUIDialogAction.ACTION_PROP_NEUTRAL, DismissClickListener
                )
        builder.addAction(
                        0, "删除",
                        QMUIDialogAction.ACTION_PROP_NEGATIVE, DeleteDownloadsListener(this)
                )
        // The dialog is built from fragment.activity, so the fragment must be attached when
        // clicked.
        builder.create(fragment.dialogTheme).show()
    }
}
