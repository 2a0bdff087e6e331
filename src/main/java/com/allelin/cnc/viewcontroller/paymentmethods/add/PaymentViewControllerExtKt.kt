/*
 * Closes the navigation controller holding a flow and then presents a new controller from the
 * navigation controller one level above it.
 */
package com.allelin.cnc.viewcontroller.paymentmethods.add

import teldara.viewcontroller.IViewController
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.NavigationViewController
import teldara.viewcontroller.navigation.navigationViewController

internal fun IViewController.dismissFlowAndPresent(vc: IViewController) {
    val containerNavigationController =
        navigationViewController as? NavigationViewController
    // Looked up before dismissing; if the container is not a NavigationViewController or has no
    // parent, nothing gets presented.
    val rootNavigationController =
        containerNavigationController?.let { it.navigationViewController }

    // vc is presented only in the dismissal callback, after the container has closed.
    navigationViewController?.dismiss(true) {
        rootNavigationController?.present(vc, ViewControllerAnimation.Default, null)
    }
}
