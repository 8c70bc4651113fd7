package com.norrolin.drasazo.total

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Every subclass must handle page changes, even if only with Unit.
     */
    abstract fun onPageChanged(page: Int)
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
