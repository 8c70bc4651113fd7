package app.find.listener

import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Tab-select callbacks that deliberately do nothing.
 */
class NoOpTabSelectListener : OnTabSelectListener {
    /**
     * The interface requires both callbacks; the empty bodies mean selecting or reselecting a tab
     * has no side effect.
     */
    override fun onTabSelect(position: Int) {
    }

    override fun onTabReselect(position: Int) {
    }
}
