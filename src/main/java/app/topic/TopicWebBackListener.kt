/*
 * Closes the article web activity when its back view is clicked.
 */
package app.topic

import android.view.View
import com.norrolin.drasazo.topic.TopicWebActivity

/**
 * Topic网页返回事件监听器
 */
class TopicWebBackListener(private val activity: TopicWebActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }

}
