package app.find.listener

import b.d.a.a.b_2

/**
 * Page-change callbacks that deliberately do nothing.
 */
class NoOpPageChangeListener : b_2 {
    override fun a(position: Int) {
    }

    override fun b(state: Int) {
    }
}
