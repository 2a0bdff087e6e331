/*
 * Navigation container whose root is a new AddPaymentViewController, built from the same context,
 * cart flag and previous-screen platform, so the add screen opens inside its own navigation
 * container.
 */
package com.allelin.cnc.viewcontroller.paymentmethods.add;

import android.content.Context;

import com.allelin.paymentservice.interfaces.PaymentPlatform;

import teldara.viewcontroller.navigation.NavigationViewController;

public class AddPaymentMethodNavigationView extends NavigationViewController {
    protected AddPaymentMethodNavigationView(Context context, boolean isFromCart, PaymentPlatform paymentTypeOfPreviousScreen) {
        super(context, new AddPaymentViewController(context, isFromCart, paymentTypeOfPreviousScreen));
    }
}
