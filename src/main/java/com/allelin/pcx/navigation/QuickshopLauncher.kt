/*
 * Carries out QuickshopNavigationEvents. Three events only switch the root view controller's
 * state. Browse leaves this stack by pushing a browse deeplink. AislePlp presents an aisle product
 * list over the root's navigation controller. The coordinator argument is not used.
 */
package com.allelin.pcx.navigation

import android.content.Context
import com.allelin.cnc.viewcontroller.QuickShopAislePLPViewController
import com.allelin.common.deeplink.BrowseDeeplink
import com.allelin.common.deeplink.DeeplinkManager
import com.allelin.coordinator.Coordinator
import com.allelin.coordinator.Launcher
import com.allelin.pcxcore.exhaustive
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class QuickshopLauncher(
    private val context: Context,
    private val rootViewController: QuickshopRootViewController,
    private val deepLinkManager: DeeplinkManager
) : Launcher<QuickshopNavigationEvent> {
    override fun handleEvent(
        navigationEvent: QuickshopNavigationEvent,
        coordinator: Coordinator<QuickshopNavigationEvent>
    ) {
        // Reading exhaustive off the when makes it an expression, so the compiler demands a branch
        // for every subtype. A new event will not build until it is handled here.
        when (navigationEvent) {
            QuickshopNavigationEvent.Aisles -> rootViewController.setState(QuickshopRootViewController.State.AISLES)
            QuickshopNavigationEvent.Plp -> rootViewController.setState(QuickshopRootViewController.State.PLP)
            // Empty maps to the ERROR state because there is no separate empty state.
            QuickshopNavigationEvent.Empty -> rootViewController.setState(QuickshopRootViewController.State.ERROR)
            QuickshopNavigationEvent.Browse -> {
                // The deeplink goes to deepLinkManager instead of being presented here.
                val deeplink = BrowseDeeplink.create()
                deepLinkManager.pushDeeplink(deeplink)
            }
            is QuickshopNavigationEvent.AislePlp -> {
                // If rootViewController has no navigation controller above it, the safe call means
                // nothing is presented.
                rootViewController.navigationViewController?.present(
                    QuickShopAislePLPViewController(
                        context,
                        Pair(navigationEvent.category.first, navigationEvent.category.second)
                    ),
                    ViewControllerAnimation.Default,
                    null
                )
            }
        }.exhaustive
    }
}
