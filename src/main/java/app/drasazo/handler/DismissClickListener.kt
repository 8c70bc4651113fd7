package app.drasazo.handler

import b.i.a.g.a.a_2
import b.i.a.g.a.c_2

/**
 * Shared singleton with no state, so one instance serves every dialog that uses it.
 */
object DismissClickListener: c_2.a_2{
    override fun a(dialog: a_2?, index: Int) {
        // Throws if the dialog passed in is null.
        dialog!!.dismiss()
    }
}
