/*
 * Closes the dialog, shows a toast saying the ad is still loading, and sets the shared ad flag to
 * false, so the next download-list open passes false to its adapter.
 */
package app.download.vinfo

import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import kotlin.jvm.internal.Ref

class AdWaitDialogListener(private val activity: VinfoActivity, private val adFlag: Ref.BooleanRef) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        Toast.makeText(activity, "广告正在加载中", Toast.LENGTH_SHORT).show()
        adFlag.element = false
    }
}
