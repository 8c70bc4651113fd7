package com.norrolin.drasazo.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of spacePx between the items of a grid of spanCount columns and around its edges.
 */
class SpaceItemDecoration(private val spacePx: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With spacePx 30 and 3 columns, left/right are 30/10, 20/20 and 10/30, so every gap and
        // both edges come to 30.
        outRect.left = spacePx - column * spacePx / spanCount
        outRect.right = (column + 1) * spacePx / spanCount
        // Only the first row gets a top gap; the bottom gaps space all the other rows.
        outRect.top = if (position < spanCount) spacePx else 0
        outRect.bottom = spacePx
    }
}
