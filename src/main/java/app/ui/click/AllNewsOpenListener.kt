/*
 * Opens TopicWebActivity for one news item when its view is clicked, starting it from the
 * adapter's context with the whole InfoBean attached under the "topWebIID" extra.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.adapter.AllNewsAdapter
import com.norrolin.drasazo.model.topic.AllNewsModel
import com.norrolin.drasazo.topic.TopicWebActivity

class AllNewsOpenListener(
    private val adapter: AllNewsAdapter,
    private val bean: AllNewsModel.InfoBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, TopicWebActivity::class.java)
        intent.putExtra("topWebIID", bean)
        adapter.context.startActivity(intent)
    }
}
