package app.main.ad

import android.content.Intent
import android.net.Uri
import b.i.a.g.a.a_2
import b.i.a.g.a.c_2
import com.norrolin.drasazo.main.MainActivity
import com.norrolin.drasazo.model.find.NavAdModel

/** 广告弹窗的按钮回调：跳到 ad.apklink 网址。 */
class AdClickListener(
    private val activity: MainActivity,
    private val ad: NavAdModel
) : c_2.a_2 {

    /**
     * Runs on any button index and does not dismiss the dialog itself.
     */
    override fun a(dialog: a_2, index: Int) {
        // If apklink points to nothing that can handle it, startActivity throws.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ad.apklink))
        activity.startActivity(intent)
    }
}
