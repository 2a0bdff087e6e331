/*
 * Screen that hosts a card-entry fragment for the given billing address and reacts to the outcome
 * of adding a card. onStart first calls viewModel.init(this) and then subscribes to the view
 * model's streams. The fragment it emits is added to the content container. An error shows a
 * dialog and closes the enclosing navigation controller. Success closes the flow and presents the
 * payment methods list. Analytics events are subscribed for the lifecycle.
 */
package com.allelin.cnc.viewcontroller.paymentmethods

import android.content.Context
import android.view.WindowManager

import com.allelin.analytics.Analytics
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.ToolBarViewController
import com.allelin.cnc.viewcontroller.paymentmethods.add.dismissFlowAndPresent
import com.allelin.cnc.viewmodel.GlobalPaymentViewModel
import com.allelin.common.LDApp
import com.allelin.common.api.models.customer.BillingAddress
import com.allelin.common.ui.widget.toolbars.LDToolbar
import com.allelin.common.ui.widget.toolbars.ToolbarButton
import com.allelin.common.util.DialogFactory

import teldara.viewcontroller.navigation.navigationViewController

class GlobalPaymentViewController(
    context: Context,
    private val billingAddress: BillingAddress,
    private val isFromCart: Boolean
) : ToolBarViewController<LDToolbar>(context) {

    override fun getLayoutResId() = R.layout.view_controller_global_paymants

    /**
     * Created from the app component when the controller is constructed, so each screen instance
     * gets its own view model.
     */
    private val viewModel: GlobalPaymentViewModel = LDApp.getAppComponent().createGlobalPaymentViewModel()

    override fun getPrimaryButton(): ToolbarButton = ToolbarButton.Back

    override fun getToolbarTitleResId(): Int =
        R.string.and_card_details_title

    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun getAnalyticsScreen(): Analytics.Screen {
        return Analytics.Screen.PAYMENT_ADD_CARD_FORM_DETAILS
    }

    override fun onStart() {
        super.onStart()
        // Initializes view model
        viewModel.init(this)
        viewModel.getPaymentFragment(billingAddress).bindOnMainThread {
            activity.fragmentManager
                    .beginTransaction()
                    .add(R.id.content, it).commit()
        }
                .subscribe()

        // Both handlers run for each error in order: first the dialog, then the enclosing
        // navigation controller is dismissed; if there is none, only the dialog appears.
        viewModel.getAddPaymentMethodErrorObservable()
        .bindOnMainThread { DialogFactory.error(context, it).show() }
        .bindOnMainThread { navigationViewController?.let {
            it.dismissViewController(true)
        } }
                .subscribe()

        viewModel.getAddPaymentCardSuccessObservable().bindOnMainThread {
            // isFromCart is passed on so the payment methods list knows where the flow began.
            dismissFlowAndPresent(ViewPaymentMethodsViewController.newInstance(context, isFromCart))
        }.subscribe()
        // No handler is given; subscribing only drives the tracking stream, and compose ties it to
        // this controller's lifecycle.
        viewModel.getTrackAnalyticsEvent().compose(bindToLifecycle()).subscribe()
    }

    override fun isActivityIndicatorEnabled() = true
}
