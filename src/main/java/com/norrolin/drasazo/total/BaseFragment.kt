package com.norrolin.drasazo.total

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    /**
     * Every subclass must take a change of the selected count, even if only with Unit.
     */
    abstract fun updateSelectedCount(count: Int)
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
