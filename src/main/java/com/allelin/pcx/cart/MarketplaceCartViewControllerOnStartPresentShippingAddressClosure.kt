/*
 * When invoked, presents a ShippingAddressNavigationViewController on the controller's navigation
 * view controller using the default animation.
 */
package com.allelin.pcx.cart

import com.allelin.pcx.ShippingAddressNavigationViewController

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

internal class MarketplaceCartViewControllerOnStartPresentShippingAddressClosure(private val controller: MarketplaceCartViewController) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // If navigationViewController is null, the ?. call skips presenting, so nothing is shown.
        controller.navigationViewController?.present(
            ShippingAddressNavigationViewController(controller.context, {
                // The passed callback emits Unit on addressChangedOnCheckoutSubject, which
                // notifies that subject's subscribers.
                controller.addressChangedOnCheckoutSubject.onNext(Unit)
            }), ViewControllerAnimation.Default, null)
    }
}
