package com.allelin.cnc.viewcontroller.paymentmethods;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.databinding.ViewControllerEigenBinding;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewcontroller.paymentmethods.add.PaymentViewControllerExtKtKt;
import com.allelin.cnc.viewmodel.eigen.EigenViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.common.ui.eigen.EigenWebView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.DialogFactory;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Card form screen for the Eigen platform: the card fields are the secure payment page in the
 * web view, sent with the chosen billing address when Save is tapped. A saved card closes the add
 * flow and shows the payment methods.
 */
public class EigenViewController extends ToolBarViewController<LDToolbar> {

    private final EigenViewModel viewModel = LDApp.getAppComponent().createEigenViewModel();
    private final BillingAddress billingAddress;
    private final boolean isFromCart;

    private ViewControllerEigenBinding binding;

    public EigenViewController(Context context, BillingAddress billingAddress, boolean isFromCart) {
        super(context);
        this.billingAddress = billingAddress;
        this.isFromCart = isFromCart;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        binding = ViewControllerEigenBinding.bind(view);
        // The address goes into the payment page's request, so it is set before the page loads.
        binding.eigen.setBillingAddress(billingAddress);
        binding.eigen.setEigenConfiguration(viewModel.apiValuesManager.getCurrent().getEigenConfiguration());
        viewModel.init(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        viewModel.getSubmitForm()
                .compose(bindOnMainThread(customerDetails ->
                        binding.eigen.submit(customerDetails.isPresent() ? customerDetails.get().getEmail() : null)))
                .subscribe();

        viewModel.getSubmissionSuccess()
                .compose(bindOnMainThread(response -> PaymentViewControllerExtKtKt.dismissFlowAndPresent(this,
                        ViewPaymentMethodsViewController.newInstance(getContext(), isFromCart))))
                .subscribe();

        viewModel.getSubmissionFailure()
                .compose(bindOnMainThread(response -> DialogFactory.error(getContext(), response.first.getError()).show()))
                .subscribe();

        // The payment page reloads itself after a declined card; the reason is shown here.
        binding.eigen.getPaymentError()
                .compose(bindOnMainThread(errorCode -> new AlertDialog.Builder(getContext())
                        .setTitle(R.string.error_alert_sorry_title)
                        .setMessage(errorCode.description().get(getContext()))
                        .setPositiveButton(R.string.alert_ok, null)
                        .show()))
                .subscribe();

        viewModel.getTrackAnalyticsEvent().compose(bindToLifecycle()).subscribe();
    }

    public Observable<EigenWebView.PaymentDetails> getEigenSubmissionSuccess() {
        return binding.eigen.getSubmissionSuccess();
    }

    public Observable<Unit> getSaveClickedAsObservable() {
        return binding.save.getClickedAsObservable();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_eigen;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_card_details_title;
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.PAYMENT_ADD_CARD_FORM_DETAILS;
    }

    @Override
    public boolean isActivityIndicatorEnabled() {
        return true;
    }
}
