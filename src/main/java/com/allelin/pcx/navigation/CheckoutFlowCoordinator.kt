/*
 * Coordinator for CheckoutNavigationEvent whose launcher is a CheckoutFlowPresenter built from the
 * given context and navigation controller, so the screens it opens all go onto that one
 * controller.
 */
package com.allelin.pcx.navigation

import android.content.Context
import com.allelin.coordinator.Coordinator
import com.allelin.coordinator.Launcher
import teldara.viewcontroller.navigation.INavigationViewController

class CheckoutFlowCoordinator(
    navigationContext: Context,
    navigationController: INavigationViewController
) : Coordinator<CheckoutNavigationEvent>() {

    override var launcher: Launcher<CheckoutNavigationEvent> =
        CheckoutFlowPresenter(navigationContext, navigationController)
}
