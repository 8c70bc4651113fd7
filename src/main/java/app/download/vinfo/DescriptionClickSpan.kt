/*
 * Clickable span for the description text that draws in the link colour without an underline. A
 * tap expands tv_des to show the full description.
 */
package app.download.vinfo

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.norrolin.drasazo.R
import com.norrolin.drasazo.home.vinfo.VinfoActivity
import com.norrolin.drasazo.model.home.VinfoModel

class DescriptionClickSpan(private val activity: VinfoActivity, private val model: VinfoModel) : ClickableSpan() {
    override fun onClick(widget: View) {
        val textView = activity.findViewById<TextView>(R.id.tv_des)
        // 999 lines acts as no practical limit, so the full text set next is not cut off.
        textView.maxLines = 999
        val textView1 = activity.findViewById<TextView>(R.id.tv_des)
        textView1.text = model.infos.info.v_des
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
