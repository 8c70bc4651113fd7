package app.find.listener

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Page-change callbacks that deliberately do nothing.
 */
class NoOpPageChangeListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
    }

    override fun onTabReselect(state: Int) {
    }
}
