/*
 * Handles taps on the settings list by matching the tapped QMUICommonListItemView's title text.
 * Two titles open a dialog with a single confirm button, one opens the system share chooser with a
 * download message, and two only show a toast. Other views and titles with no branch are ignored.
 * Dialogs use the fragment's activity and dialogTheme, so the fragment must be attached when the
 * click arrives.
 */
package app.setting

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.norrolin.drasazo.setting.SettingFragment

/**
 * 设置点击监听器
 */
class SettingClickListener(private val fragment: SettingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The type check also smart-casts v so its text can be read. A null view fails the check
        // and does nothing.
        if (v is QMUICommonListItemView) {
            val text = v.text
            // Matching uses the exact displayed text, so renaming an item's title without changing
            // its branch here silently disables that item.
            when (text) {
                "版本信息" ->{
                    // run returns the dialog built by create, and that dialog is then shown.
                    MessageDialogBuilder(fragment.activity).run {
                        setTitle("版本")
                        setMessage("KIDS@1.0.0")
                        // Adds a neutral-styled action whose lambda gets the dialog and the action
                        // index and only dismisses the dialog.
                        addAction(0,"确定",QMUIDialogAction.ACTION_PROP_NEUTRAL){dialog,_->
                            dialog.dismiss()
                        }
                        create(fragment.dialogTheme)
                    }.show()
                }
                "免责声明" ->{
                    MessageDialogBuilder(fragment.activity).run {
                        setTitle("声明")
                        setMessage("KIDS所有内容及所使用的技术均为开源或允许使用的技术内容；其中的图片素材或相关音视频来自于KIDS原创，互联网公开资源采集，用户自主上传；如果针对内容方面有任何异议，请及时和我们联系support@mail.example；我们会对内容进行审核，但仍然难以避免，我们不对内容来源及内容本身负责；")
                        addAction(0,"确定",QMUIDialogAction.ACTION_PROP_NEUTRAL) { dialog, _ ->
                            dialog.dismiss()
                        }
                        create(fragment.dialogTheme)
                    }.show()
                }
                "分享APP" ->{
                    // ACTION_SEND with text/plain lets any text-sharing app receive the message.
                    // createChooser makes the picker appear even when a default app is set.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "快来下载吧！儿童益智动画，儿歌，舞蹈，英文，快人一步，点击下载：https://files.example/apk/app.apk")
                    fragment.startActivity(Intent.createChooser(intent, "奇乐儿童"))
                }
                "益智游戏" ->{
                    Toast.makeText(fragment.activity,"暂无内容",Toast.LENGTH_SHORT).show()
                }
                "兑换VIP" ->{
                    Toast.makeText(fragment.activity,"所有内容限时全部开放",Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

}
