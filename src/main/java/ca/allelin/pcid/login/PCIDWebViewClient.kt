package ca.allelin.pcid.login

import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ca.allelin.pcid.login.factory.FailedToLoadPageResult
import ca.allelin.pcid.login.factory.FailedToLoginResult
import ca.allelin.pcid.login.factory.PcidLoginWebViewListener

/**
 * Signs in inside the given [WebView]: opens the authorize page there, catches the redirect that
 * carries the code and state, and opens the footer links in the browser instead.
 */
class PCIDWebViewClient(
    private val webView: WebView,
    private val configuration: PcidLoginWebViewConfiguration,
    internal val listener: PcidLoginWebViewListener
) : PCIDClient(configuration, listener) {

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url)

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                listener.loginWebViewDidLoadPage(this@PCIDWebViewClient)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Failed images or scripts leave the page usable; only the page itself counts.
                if (request.isForMainFrame) {
                    listener.loginWebViewDidFailToLoadPage(
                        FailedToLoadPageResult(this@PCIDWebViewClient, PcidErrorCode.PAGE_LOAD_FAILED, error.description?.toString())
                    )
                }
            }

            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String?, realm: String?) {
                val username = configuration.basicAuthUsername
                val password = configuration.basicAuthPassword
                if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                } else {
                    handler.proceed(username, password)
                }
            }
        }
    }

    /**
     * @return true when the url was handled here and the web view must not load it
     */
    internal fun handleUrl(uri: Uri): Boolean {
        val url = uri.toString()
        if (url.startsWith(redirectUri)) {
            val code = uri.getQueryParameter("code")
            val state = uri.getQueryParameter("state")
            if (code != null && state != null) {
                handleCode(code, state)
            } else {
                listener.loginWebViewDidFailToLogin(FailedToLoginResult(this, uri.getQueryParameter("error")))
            }
            return true
        }
        val isFooterLink = PCIDLoginWebViewConstants.FOOTER_PATHS.any { footer ->
            if (footer.startsWith("/")) uri.path?.startsWith(footer) == true else url.startsWith(footer)
        }
        if (isFooterLink) {
            webView.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
        return false
    }

    override fun getToken(scopes: String) {
        resolvedUrlFor(scopes)?.let { webView.loadUrl(it) }
    }
}
