/*
 * Dialog action that opens the ad's apklink through an ACTION_VIEW intent, so the system picks the
 * app that handles it. The dialog is not dismissed here.
 */
package app.main.ad

import android.content.Intent
import android.net.Uri
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.model.find.NavAdModel

/** 广告弹窗的按钮回调：跳到 ad.apklink 网址。 */
class AdClickListener(
    private val activity: MainActivity,
    private val ad: NavAdModel
) : QMUIDialogAction.ActionListener {

    override fun onClick(dialog: QMUIDialog, index: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ad.apklink))
        activity.startActivity(intent)
    }
}
