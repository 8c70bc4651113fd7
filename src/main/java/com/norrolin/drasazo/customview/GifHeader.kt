/*
 * A pull-to-refresh header for SmartRefreshLayout that shows one centred grey TextView and changes
 * its wording in onStateChanged as the refresh state moves.
 */
package com.norrolin.drasazo.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The pull-to-refresh header of the lists: a line of text that follows the refresh state.
 */
class GifHeader(context: Context?) : SimpleComponent(context, null, 0), RefreshHeader {
    private val stateText = TextView(context)

    init {
        stateText.gravity = Gravity.CENTER
        stateText.setTextColor(Color.parseColor("#8A8A8A"))
        // The padding is 40 raw pixels, not dp, so the header's height in dp varies with screen
        // density.
        stateText.setPadding(0, 40, 0, 40)
        stateText.text = "下拉可以刷新"
        addView(stateText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Any state not listed, such as None or PullDownToRefresh, goes back to the pull prompt,
        // so the text resets once a refresh is over.
        stateText.text = when (newState) {
            RefreshState.ReleaseToRefresh -> "释放立即刷新"
            RefreshState.RefreshReleased, RefreshState.Refreshing -> "正在刷新..."
            RefreshState.RefreshFinish -> "刷新完成"
            else -> "下拉可以刷新"
        }
    }
}
