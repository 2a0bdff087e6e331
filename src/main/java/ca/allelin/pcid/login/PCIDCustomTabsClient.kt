/*
 * Opens the authorize URL from PCIDClient in a Chrome Custom Tab and always sends the configured
 * redirect URI. Construction binds to the Chrome custom tabs service. Once it connects, the client
 * is warmed up and a session is created whose callback reports failed navigations to the listener.
 * unbind releases that binding.
 */
package ca.allelin.pcid.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri

import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import ca.allelin.pcid.login.factory.FailedToLoginResult
import ca.allelin.pcid.login.factory.PcidLoginWebViewListener

class PCIDCustomTabsClient(private val context: Context, private val configuration: PcidLoginWebViewConfiguration, internal val listener: PcidLoginWebViewListener) : PCIDClient(configuration, listener, true) {
    private var customTabsServiceConnection: CustomTabsServiceConnection? = null
    internal var customTabsClient: CustomTabsClient? = null
    internal var customTabsSession: CustomTabsSession? = null

    init {
        setupChromeTabs()
    }

    /**
     * Try to connect to Google Chrome app and create custom tabs session for Chrome
     */
    private fun setupChromeTabs() {
        // Kept in a field so unbind can later pass the same connection object to unbindService.
        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(componentName: ComponentName, client: CustomTabsClient) {
                customTabsClient = client
                customTabsClient?.warmup(0)
                // customTabsSession stays null until this callback runs, so a tab launched before
                // the connection exists opens without this session and its navigation callback.
                customTabsSession = customTabsClient?.newSession(object : CustomTabsCallback() {
                    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                        if (navigationEvent == CustomTabsCallback.NAVIGATION_FAILED) {
                            listener?.loginWebViewDidFailToLogin(FailedToLoginResult(this@PCIDCustomTabsClient, PcidErrorCode.PAGE_LOAD_FAILED.toString()))
                        }
                    }
                })
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Only the client is cleared; the session from the earlier connection is kept.
                customTabsClient = null
            }
        }

        CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", customTabsServiceConnection!!)
    }

    /**
     * Releases the binding made in setupChromeTabs, once RxPCIDClient replaces this client.
     */
    internal fun unbind() {
        customTabsServiceConnection?.let { context.unbindService(it) }
    }

    private fun loadCustomTabForSite(site: String) {
        val customTabsIntent = CustomTabsIntent.Builder(customTabsSession)
                .setToolbarColor(configuration.browserColor)
                .setShowTitle(true)
                .build()
        // Assignment overwrites the intent's flags rather than adding FLAG_ACTIVITY_CLEAR_TOP to
        // them.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        customTabsIntent.launchUrl(context, Uri.parse(site))
    }

    override fun getToken(scopes: String) {
        this.resolvedUrlFor(scopes)?.let { urlStr ->
            loadCustomTabForSite(urlStr)
        }
    }
}
