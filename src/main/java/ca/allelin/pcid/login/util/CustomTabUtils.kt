package ca.allelin.pcid.login.util

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsService

/**
 * Custom tabs are served by the browser that PCIDCustomTabsClient binds to.
 */
object CustomTabUtils {

    private const val CHROME_PACKAGE = "com.android.chrome"

    fun isCustomTabSupported(context: Context): Boolean {
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(CHROME_PACKAGE)
        return context.packageManager.queryIntentServices(serviceIntent, 0).isNotEmpty()
    }
}
