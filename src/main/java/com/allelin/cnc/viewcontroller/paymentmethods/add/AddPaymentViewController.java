/*
 * Screen that offers three ways to add a payment method: card entry, Masterpass and Visa Checkout.
 * newInstance wraps it in AddPaymentMethodNavigationView. Clicks routed to addClicked pick the
 * next controller, and presentFormViewController shows it inside a fresh navigation container
 * presented by the nearest navigation controller. The cart flag and previous platform are kept
 * only to pass along to those follow-on screens.
 */
package com.allelin.cnc.viewcontroller.paymentmethods.add;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.EigenMerchantViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.Merchant;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.paymentservice.interfaces.PaymentPlatform;

import teldara.viewcontroller.IViewController;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.NavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

public class AddPaymentViewController extends ToolBarViewController<LDToolbar> {

    /**
     * Handed unchanged to every screen that addClicked opens.
     */
    private boolean isFromCart;
    /**
     * Passed only to the billing address screen, not to the merchant screens.
     */
    private PaymentPlatform platformType;

    public AddPaymentViewController(Context context, boolean isFromCart, PaymentPlatform paymentTypeOfPreviousScreen) {
        super(context);
        this.isFromCart = isFromCart;
        this.platformType = paymentTypeOfPreviousScreen;
    }

    /**
     * Callers receive the navigation wrapper, with a new instance of this controller as its root,
     * rather than this controller directly.
     */
    public static IViewController newInstance(Context context, boolean isFromCart, PaymentPlatform paymentTypeOfPreviousScreen) {
        return new AddPaymentMethodNavigationView(context, isFromCart, paymentTypeOfPreviousScreen);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        // Binding after super.onCreate attaches the three click listeners to the inflated view;
        // without it addClicked never fires.
        ButterKnife.bind(this, view);
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @OnClick({R.id.add_form, R.id.add_masterpass, R.id.add_visa_checkout})
    public void addClicked(View view) {
        // The clicked view's id picks the route. add_form tracks the card action and opens billing
        // address selection; add_masterpass tracks its action and opens the Masterpass merchant
        // screen; add_visa_checkout opens the Visa Checkout merchant screen. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.add_form:
                analyticsManager.trackAction(Analytics.Action.PAYMENT_ADD_CREDIT_OR_DEBIT_CARD);
                presentFormViewController(SelectBillingAddressViewController.newInstance(getContext(), isFromCart, platformType));
                break;
            case R.id.add_masterpass:
                analyticsManager.trackAction(Analytics.Action.PAYMENT_ADD_MASTERPASS);
                presentFormViewController(new EigenMerchantViewController(getContext(), Merchant.MASTERPASS, isFromCart));
                break;

            case R.id.add_visa_checkout:
                presentFormViewController(new EigenMerchantViewController(getContext(), Merchant.VISACHECKOUT, isFromCart));
                break;
        }
    }

    private void presentFormViewController(IViewController viewController) {
        // The chosen controller becomes the root of a new navigation container, and that
        // container, not the controller itself, is what gets presented.
        NavigationViewController onboardingViewController = new NavigationViewController(getContext(), viewController);
        // The parent is looked up from this controller on every click, so this controller must sit
        // under a navigation controller when a click arrives.
        INavigationViewController parentViewController = ViewControllerUtils.getNavigationViewController(this);

        parentViewController.present(onboardingViewController, ViewControllerAnimation.Default.INSTANCE, null);
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.PAYMENT_ADD;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_add_payment;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_payment_method_view_title;
    }
}
