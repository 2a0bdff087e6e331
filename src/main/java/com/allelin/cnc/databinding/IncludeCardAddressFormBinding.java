/*
 * Binds the card address form layout to eight typed fields. inflate builds the hierarchy detached,
 * adds it to a parent only when asked, and hands the root to bind. bind looks up each child in a
 * fixed order and stores it in a final public field. The root must be a LinearLayoutCompat because
 * bind casts it. Callers then read the fields, such as the three spinners and four inputs, instead
 * of searching the tree again.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDSpinner;

public final class IncludeCardAddressFormBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat so that getRoot can return the concrete layout without a cast at
     * the call site.
     */
    private final LinearLayoutCompat rootView;

    public final LinearLayout addressForm;

    public final LDInputView addressLine1;

    public final LDInputView addressLine2;

    public final LDSpinner addressSpinner;

    public final LDInputView city;

    public final LDSpinner country;

    public final LDInputView postalCode;

    public final LDSpinner region;

    private IncludeCardAddressFormBinding(LinearLayoutCompat rootView, LinearLayout addressForm,
            LDInputView addressLine1, LDInputView addressLine2, LDSpinner addressSpinner,
            LDInputView city, LDSpinner country, LDInputView postalCode, LDSpinner region) {
        this.rootView = rootView;
        this.addressForm = addressForm;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressSpinner = addressSpinner;
        this.city = city;
        this.country = country;
        this.postalCode = postalCode;
        this.region = region;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static IncludeCardAddressFormBinding inflate(LayoutInflater inflater) {
        // This form passes no parent, so the root gets no parent-supplied layout params and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    public static IncludeCardAddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so bind always receives the layout's own root rather
        // than parent. When a parent is given, it only supplies layout params, and attaching is
        // done below.
        View root = inflater.inflate(R.layout.include_card_address_form, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCardAddressFormBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Lookups run in this order, and the first null decides which id is reported, so
            // address_form is named even if later views are also missing.
            id = R.id.address_form;
            LinearLayout addressForm = rootView.findViewById(id);
            if (addressForm == null) {
                break missingId;
            }

            id = R.id.address_line_1;
            LDInputView addressLine1 = rootView.findViewById(id);
            if (addressLine1 == null) {
                break missingId;
            }

            id = R.id.address_line_2;
            LDInputView addressLine2 = rootView.findViewById(id);
            if (addressLine2 == null) {
                break missingId;
            }

            id = R.id.address_spinner;
            LDSpinner addressSpinner = rootView.findViewById(id);
            if (addressSpinner == null) {
                break missingId;
            }

            id = R.id.city;
            LDInputView city = rootView.findViewById(id);
            if (city == null) {
                break missingId;
            }

            id = R.id.country;
            LDSpinner country = rootView.findViewById(id);
            if (country == null) {
                break missingId;
            }

            id = R.id.postal_code;
            LDInputView postalCode = rootView.findViewById(id);
            if (postalCode == null) {
                break missingId;
            }

            id = R.id.region;
            LDSpinner region = rootView.findViewById(id);
            if (region == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a root that is not a
            // LinearLayoutCompat, such as a view from another layout.
            return new IncludeCardAddressFormBinding((LinearLayoutCompat) rootView, addressForm,
                    addressLine1, addressLine2, addressSpinner, city, country, postalCode, region);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
