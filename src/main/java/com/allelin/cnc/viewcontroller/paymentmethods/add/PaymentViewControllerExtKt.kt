package com.allelin.cnc.viewcontroller.paymentmethods.add

import teldara.viewcontroller.IViewController
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.NavigationViewController
import teldara.viewcontroller.navigation.ViewControllerUtils

/**
 * Both navigation controllers are looked up before dismissing, because after dismissal this
 * controller may no longer resolve its parents.
 */
internal fun IViewController.dismissFlowAndPresent(vc: IViewController) {
    val containerNavigationController =
        ViewControllerUtils.getNavigationViewController(this) as? NavigationViewController
    val rootNavigationController =
        containerNavigationController?.let { ViewControllerUtils.getNavigationViewController(it) }

    // The new controller is presented only once the dismiss completes, and only if a root
    // navigation controller was found.
    ViewControllerUtils.getNavigationViewController(this)?.dismiss(true) {
        rootNavigationController?.present(vc, ViewControllerAnimation.Default, null)
    }
}
