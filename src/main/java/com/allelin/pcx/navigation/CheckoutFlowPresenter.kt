/*
 * Turns each CheckoutNavigationEvent into a change on one navigation stack. The cart and checkout
 * screens are presented with the default animation. A Checkout event swaps the checkout screen for
 * order confirmation and starts feedback. CloseOrderConfirmation dismisses the top screen. The
 * checkout and confirmation screens are given the coordinator so they can send further events back
 * through it, while the cart screen gets only the context.
 */
package com.allelin.pcx.navigation

import android.content.Context
import com.allelin.cnc.FeedbackCoordinator
import com.allelin.coordinator.Coordinator
import com.allelin.pcx.cart.MarketplaceCartViewController
import com.allelin.pcx.checkout.CheckoutViewController
import com.allelin.pcx.confirmation.OrderConfirmationViewController
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.INavigationViewController

class CheckoutFlowPresenter(
    override val navigationContext: Context,
    override val navigationController: INavigationViewController
) : KontrollaLauncher<CheckoutNavigationEvent> {
    override fun handleEvent(
        navigationEvent: CheckoutNavigationEvent,
        coordinator: Coordinator<CheckoutNavigationEvent>
    ) {
        // OpenCart, OpenCheckout and CloseOrderConfirmation are objects matched by equality.
        // Checkout carries data, so it is matched by type and smart-cast.
        when (navigationEvent) {
            OpenCart -> launchCart()
            OpenCheckout -> launchCheckout(coordinator)
            is Checkout -> launchFeedbackAndConfirmation(navigationEvent, coordinator)
            CloseOrderConfirmation -> launchOrderConfirmationDismiss()
        }
    }

    private fun launchCart() {
        navigationController.present(
            MarketplaceCartViewController(navigationContext),
            ViewControllerAnimation.Default,
            null
        )
    }

    private fun launchCheckout(coordinator: Coordinator<CheckoutNavigationEvent>) {
        navigationController.present(
            CheckoutViewController(navigationContext, coordinator),
            ViewControllerAnimation.Default,
            null
        )
    }

    private fun launchFeedbackAndConfirmation(
        feedbackModel: Checkout,
        coordinator: Coordinator<CheckoutNavigationEvent>
    ) {
        // Only a checkout screen on top is removed, so confirmation replaces it rather than
        // sitting above it; otherwise confirmation is pushed over whatever is showing.
        if (navigationController.topViewController is CheckoutViewController) {
            navigationController.dismissViewController(
                false,
                null
            )
        }
        navigationController.present(
            OrderConfirmationViewController(
                navigationContext,
                feedbackModel.failedItemsInfo,
                coordinator
            ),
            ViewControllerAnimation.None,
            null
        )
        // Feedback starts only after the confirmation has been presented, using the same
        // navigation controller and the event's data.
        FeedbackCoordinator(feedbackModel.activity, navigationController).apply {
            presentFeedback(
                feedbackModel.snackBarPresenter,
                feedbackModel.orderId,
                feedbackModel.storeId,
                feedbackModel.parentViewController
            )
        }
    }

    /**
     * Dismisses whatever screen is on top, so this relies on the confirmation screen being on top.
     */
    private fun launchOrderConfirmationDismiss() {
        navigationController.dismissViewController(true, null)
    }
}
