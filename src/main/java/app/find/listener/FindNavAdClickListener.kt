/*
 * Acts on a tapped navigation ad according to its type string: "1", "3" and "4" open the tkl,
 * adlink or apklink field as a viewable URI, "2" asks QQ to open a group, and "5" shows the notice
 * in a dialog. Any other type leaves the tap with no effect.
 */
package app.find.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.norrolin.drasazo.R
import com.norrolin.drasazo.find.FindNavFragment
import com.norrolin.drasazo.model.find.NavAdModel

class FindNavAdClickListener(val fragment: FindNavFragment, val ad: NavAdModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (ad.type) {
            "1" -> {
                val uri = Uri.parse(ad.tkl)
                val it = Intent(Intent.ACTION_VIEW, uri)
                fragment.startActivity(it)
            }
            "2" -> { //QQ链接
                val mainQQGroupKey: String = ad.qqlink
                // The non-null assertion throws if the fragment is no longer attached to an
                // activity.
                val context = fragment.activity!!
                val intent = Intent()
                // The group key from qqlink is appended to the end of the fixed URI, and the
                // intent is started from the activity.
                intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$mainQQGroupKey")
                try {
                    context.startActivity(intent)
                } catch (e: Exception) { }
            }
            "3" -> {
                //广告网址
                val uri = Uri.parse(ad.adlink)
                val it = Intent(Intent.ACTION_VIEW, uri)
                fragment.startActivity(it)
            }
            "4" -> {
                //app下载网址
                val uri = Uri.parse(ad.apklink)
                val it = Intent(Intent.ACTION_VIEW, uri)
                fragment.startActivity(it)
            }
            "5" -> {
                //提示框
                val builder = QMUIDialog.MessageDialogBuilder(fragment.activity!!)
                builder.setTitle("通知")
                builder.setMessage(ad.notice)
                // DialogDismissListener closes the dialog when its single neutral button is
                // pressed.
                builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEUTRAL, DialogDismissListener)
                builder.create(R.style.DialogTheme).show()
            }
        }
    }
}
