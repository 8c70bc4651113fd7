/*
 * Click handler that closes the downloaded-videos screen by finishing its hosting activity.
 */
package app.download.click

import android.view.View
import com.norrolin.drasazo.local.dlchild.DlVideosActivity

/** 返回按钮：finish Activity 退出。 */
class BackClickListener(
    private val activity: DlVideosActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
