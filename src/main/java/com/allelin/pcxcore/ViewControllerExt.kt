/*
 * Finds the outermost navigation controller by following presentingViewController links for as
 * long as each one is an INavigationViewController.
 */
package com.allelin.pcxcore

import teldara.viewcontroller.IViewController
import teldara.viewcontroller.navigation.INavigationViewController

val IViewController.rootPresentableViewController: INavigationViewController
    get() {
        var viewController: IViewController = this
        // Climb while the presenting controller is a navigation controller
        while (viewController.presentingViewController != null && viewController.presentingViewController is INavigationViewController) {
            viewController = viewController.presentingViewController!!
        }
        // The receiver itself is returned when its presenter is null or is not a navigation
        // controller.
        return viewController as INavigationViewController
    }
