/*
 * Keeps all link navigation inside the activity's web_content WebView. When a page finishes
 * loading, it runs the activity's image script, but only if the article was not opened from an
 * http or https address.
 */
package app.topic

import android.webkit.WebView
import android.webkit.WebViewClient
import com.norrolin.drasazo.R
import com.norrolin.drasazo.topic.TopicWebActivity

/**
 * 文章WebView监听器
 */
class TopicWebViewClient(private val activity: TopicWebActivity,private val url:String) : WebViewClient(){

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        // The check uses the url passed to the constructor, not the finished page's url, so
        // following links never changes whether the script runs.
        if (!this.url.startsWith("http")) { //从应用中加载的话，调用缩放图片
            activity.injectImageScript()
        }
    }
    /**
     * Every link, whatever its scheme, is reloaded in the web_content view found by id rather than
     * in the view passed in.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val webView = activity.findViewById<WebView>(R.id.web_content)
        // 使WebView从该网站装载，而不是默认浏览器
        webView.loadUrl(url)
        // 告诉WebView你已经处理了这个Url
        return true
    }

}
