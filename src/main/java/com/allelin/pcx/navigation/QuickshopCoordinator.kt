/*
 * Quickshop coordinator that owns one QuickshopRootViewController and routes its events through a
 * QuickshopLauncher, which shares that root, the context and the deeplink manager.
 */
package com.allelin.pcx.navigation

import android.content.Context
import com.allelin.common.deeplink.DeeplinkManager
import com.allelin.coordinator.Coordinator
import com.allelin.coordinator.Launcher

class QuickshopCoordinator(context: Context, deepLinkManager: DeeplinkManager) :
    Coordinator<QuickshopNavigationEvent>() {
    val rootViewController = QuickshopRootViewController(context, this)

    override val launcher: Launcher<QuickshopNavigationEvent>

    /**
     * Property initializers run in order, so rootViewController already exists when it is passed
     * in here.
     */
    init {
        launcher = QuickshopLauncher(
            context,
            rootViewController,
            deepLinkManager
        )
    }
}
