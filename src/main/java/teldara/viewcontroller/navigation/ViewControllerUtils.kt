@file:JvmName("ViewControllerUtils")

package teldara.viewcontroller.navigation

import teldara.viewcontroller.IViewController

/**
 * @return returns the nearest navigation view controller or null
 */
val IViewController.navigationViewController: INavigationViewController?
    get() {
        // Starts at the presenter, so a navigation view controller asking this returns its parent
        // navigation controller, not itself.
        var vc: IViewController? = presentingViewController
        while (vc !is INavigationViewController && vc != null) {
            vc = vc.presentingViewController
        }
        return vc as? INavigationViewController
    }

/**
 * @return returns the nearest navigation view controller or null
 */
fun IViewController.navigationViewController(): INavigationViewController? {
    // Function form of the property, handy where a method call is wanted.
    return navigationViewController
}
