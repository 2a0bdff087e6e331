/*
 * Replaces a navigation controller's root view controller according to a checkout State, choosing
 * a checkout, feedback or live order screen.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;

import com.allelin.cart.CartStatus;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.navigation.NavigationViewController;

public class CheckoutNavigationController extends NavigationViewController {
    public CheckoutNavigationController(Context context, IViewController rootViewController) {
        super(context, rootViewController);
    }

    /**
     * Order stage that pushState uses to pick the next root screen.
     */
    public enum State {
        CHECKOUT,
        REVIEW,
        LIVE,
        LIVE_NO_EDIT
    }

    /**
     * Only REVIEW uses orderBEId and orderStatus, while orderId goes to both the feedback and live
     * screens. A null state throws at the switch.
     */
    public void pushState(State state, final String orderBEId, final String orderId, CartStatus orderStatus) {
        switch (state) {
            case CHECKOUT:
                this.setRootViewController(new CheckoutViewController(getContext()));
                break;

            case REVIEW:
                this.setRootViewController(new FeedbackViewController(getContext(), orderId, orderStatus, orderBEId, null));
                break;

            case LIVE: {

                // This checks if the previous view controller was the FeedbackViewController
                boolean flep = this.getRootViewController() instanceof FeedbackViewController;
                // flep is read before the root is replaced, so it reflects the outgoing screen.
                // LIVE passes true as the third argument and LIVE_NO_EDIT passes false; otherwise
                // the two cases are the same.
                this.setRootViewController(new LiveOrderViewController(getContext(), flep, true, orderId, true));
                break;

            }
            case LIVE_NO_EDIT: {

                // This checks if the previous view controller was the FeedbackViewController
                boolean flep = this.getRootViewController() instanceof FeedbackViewController;
                this.setRootViewController(new LiveOrderViewController(getContext(), flep, false, orderId, true));
                break;

            }
        }
    }
}
