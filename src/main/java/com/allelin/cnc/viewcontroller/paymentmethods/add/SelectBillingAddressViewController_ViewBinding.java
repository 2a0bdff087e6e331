/*
 * Assigns the nine view fields of SelectBillingAddressViewController from the inflated layout and
 * nulls them again on unbind. The controller's onCreate builds its spinner adapters from these
 * fields, so they must be set first. unbind throws if the bindings were already cleared.
 */
package com.allelin.cnc.viewcontroller.paymentmethods.add;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDSpinner;

public class SelectBillingAddressViewController_ViewBinding implements Unbinder {
    private SelectBillingAddressViewController target;

    public SelectBillingAddressViewController_ViewBinding(SelectBillingAddressViewController target, View view) {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong class throws, and the
        // message names the field.
        target.submitForm = Utils.findRequiredViewAsType(view, R.id.submit_form, "field 'submitForm'", LDButton.class);
        target.address = Utils.findRequiredViewAsType(view, R.id.address_spinner, "field 'address'", LDSpinner.class);
        target.addressForm = Utils.findRequiredViewAsType(view, R.id.address_form, "field 'addressForm'", ViewGroup.class);
        target.country = Utils.findRequiredViewAsType(view, R.id.country, "field 'country'", LDSpinner.class);
        target.region = Utils.findRequiredViewAsType(view, R.id.region, "field 'region'", LDSpinner.class);
        target.addressLine1 = Utils.findRequiredViewAsType(view, R.id.address_line_1, "field 'addressLine1'", LDInputView.class);
        target.addressLine2 = Utils.findRequiredViewAsType(view, R.id.address_line_2, "field 'addressLine2'", LDInputView.class);
        target.city = Utils.findRequiredViewAsType(view, R.id.city, "field 'city'", LDInputView.class);
        target.postalCode = Utils.findRequiredViewAsType(view, R.id.postal_code, "field 'postalCode'", LDInputView.class);
    }

    @Override
    public void unbind() {
        SelectBillingAddressViewController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the controller's references to the views, and any later use of
        // these fields by the controller would find null.
        target.submitForm = null;
        target.address = null;
        target.addressForm = null;
        target.country = null;
        target.region = null;
        target.addressLine1 = null;
        target.addressLine2 = null;
        target.city = null;
        target.postalCode = null;
    }
}
