/*
 * Finds the three add buttons in the given root and routes each one's click to
 * AddPaymentViewController.addClicked, which tells them apart by view id. The views are kept in
 * fields so unbind can detach their listeners. unbind throws if it is called a second time.
 */
package com.allelin.cnc.viewcontroller.paymentmethods.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class AddPaymentViewController_ViewBinding implements Unbinder {
    private AddPaymentViewController target;

    private View addFormView;
    private View addMasterpassView;
    private View addVisaCheckoutView;

    public AddPaymentViewController_ViewBinding(final AddPaymentViewController target, View view) {
        this.target = target;

        addFormView = Utils.findRequiredView(view, R.id.add_form, "method 'addClicked'");
        // DebouncingOnClickListener drops a second rapid tap, so a double tap does not open two
        // screens; the same holds for the other two buttons.
        addFormView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClicked(clicked);
            }
        });
        addMasterpassView = Utils.findRequiredView(view, R.id.add_masterpass, "method 'addClicked'");
        addMasterpassView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClicked(clicked);
            }
        });
        addVisaCheckoutView = Utils.findRequiredView(view, R.id.add_visa_checkout, "method 'addClicked'");
        addVisaCheckoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the cleared controller.
        addFormView.setOnClickListener(null);
        addFormView = null;
        addMasterpassView.setOnClickListener(null);
        addMasterpassView = null;
        addVisaCheckoutView.setOnClickListener(null);
        addVisaCheckoutView = null;
    }
}
