package app.download.vinfo

import android.widget.Toast
import b.i.a.g.a.a_2
import b.i.a.g.a.c_2
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import kotlin.jvm.internal.Ref

/**
 * Dismisses the dialog, tells the user the ad is still loading, and clears the flag so the ad is
 * not treated as watched.
 */
class AdWaitDialogListener(private val activity: VinfoActivity, private val adFlag: Ref.BooleanRef) : c_2.a_2 {
    override fun a(dialog: a_2, index: Int) {
        dialog.dismiss()
        Toast.makeText(activity, "广告正在加载中", Toast.LENGTH_SHORT).show()
        adFlag.element = false
    }
}
