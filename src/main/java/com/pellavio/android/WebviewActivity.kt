/*
 * Shows one web page under a toolbar with a loading bar. onCreate configures the web view, and a
 * chrome client copies load progress and the page title into the bound views. The extras then
 * choose between a GET and a POST load. Back walks the web view's history before it closes the
 * activity.
 */
package com.pellavio.android

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.pellavio.android.databinding.ActivityWebviewBinding

/**
 * Shows the page "open_url"; with "post_data" (form-encoded) the page is requested by POST.
 */
class WebviewActivity : BaseActivity() {

    private lateinit var binding: ActivityWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { finish() }
        val webView = binding.webview
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this view rather than handing it to a
        // browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progress.progress = newProgress
                // For example, progress 60 shows the bar at 60 percent, and 100 hides it until the
                // next load starts.
                binding.progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.toolbar.title = title
            }
        }
        val url = intent.getStringExtra("open_url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val postData = intent.getStringExtra("post_data")
        if (postData != null) {
            // toByteArray encodes the string as UTF-8, and these bytes become the POST body
            // unchanged.
            webView.postUrl(url, postData.toByteArray())
        } else {
            webView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) binding.webview.goBack() else super.onBackPressed()
    }
}
