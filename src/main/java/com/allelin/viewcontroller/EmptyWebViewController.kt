package com.allelin.viewcontroller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allelin.pcxcore.PcxViewController
import com.teldara.pcxcore.databinding.ViewControllerEmptyWebViewBinding

/**
 * Shows the page at [url] in a web view, with the loading view over it until the first page has
 * finished loading.
 */
class EmptyWebViewController(context: Context, val url: String) : PcxViewController(context) {

    private lateinit var binding: ViewControllerEmptyWebViewBinding

    override fun onCreateView(context: Context, container: ViewGroup?): View {
        binding = ViewControllerEmptyWebViewBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.initialLoading.visibility = View.GONE
            }
        }
        binding.initialLoading.visibility = View.VISIBLE
        binding.webview.loadUrl(url)
    }

    override fun onBackPressed(): Boolean {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            return true
        }
        return super.onBackPressed()
    }
}
