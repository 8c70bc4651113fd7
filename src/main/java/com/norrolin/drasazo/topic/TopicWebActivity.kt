/*
 * Opens one news item in a WebView. The item arrives as a Serializable extra under "topWebIID",
 * its title fills the top bar, and its contentlink is either loaded as a URL or rendered directly
 * as HTML. The same link is passed to TopicWebViewClient. injectImageScript runs script in the
 * current page that limits every image to the page width while keeping its proportions.
 */
package com.norrolin.drasazo.topic

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.githang.statusbar.StatusBarCompat
import app.topic.TopicWebBackListener
import app.topic.TopicWebViewClient
import com.norrolin.drasazo.R
import com.norrolin.drasazo.model.topic.AllNewsModel
import kotlinx.android.synthetic.main.activity_web.*

class TopicWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // The cast throws if the extra is missing or holds another type.
        val newsItem = intent.getSerializableExtra("topWebIID") as AllNewsModel.InfoBean
        StatusBarCompat.setStatusBarColor(this@TopicWebActivity, Color.parseColor("#ffffff"), true)

        qtop_title.setTitle(newsItem.title)
        qtop_title.addLeftImageButton(R.mipmap.icon_back, R.id.topbar_left_back).setOnClickListener(TopicWebBackListener(this@TopicWebActivity))

        val ctLink = newsItem.contentlink;

        val settings = web_content.settings
        settings.javaScriptEnabled = true

        // The test is strictly greater than Lollipop (API 21), so API 21 itself keeps the
        // WebView's default mixed-content mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        settings.blockNetworkImage = false//允许加载网络图片
        settings.cacheMode = WebSettings.LOAD_DEFAULT //开启缓存

        settings.domStorageEnabled = true //开启 DOM storage API
        settings.defaultTextEncodingName = "UTF-8" //设置编码集
        settings.javaScriptCanOpenWindowsAutomatically = true //支持自定义window的JS代码

        web_content.webViewClient = TopicWebViewClient(this@TopicWebActivity, ctLink)

        // Any link beginning with "http", including "https", goes to loadUrl. Anything else, such
        // as an HTML fragment, is rendered with a null base URL.
        if (ctLink.startsWith("http")) {
            web_content.loadUrl(ctLink)
        } else {
            web_content.loadDataWithBaseURL(null, ctLink, "text/html", "UTF-8", null)
        }
    }

    // The javascript: URL runs in whichever document is loaded at that moment, so it affects only
    // images already in that page.
    fun injectImageScript() {
        web_content.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()")
    }

}
