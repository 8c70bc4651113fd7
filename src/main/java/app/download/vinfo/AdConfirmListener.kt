package app.download.vinfo

import b.i.a.g.a.a_2
import b.i.a.g.a.c_2
import kotlin.jvm.internal.Ref

/**
 * Runs when the ad dialog is confirmed; marks the ad as accepted.
 */
class AdConfirmListener(private val adFlag: Ref.BooleanRef) : c_2.a_2 {
    override fun a(dialog: a_2, index: Int) {
        dialog.dismiss()
        adFlag.element = true
    }
}
