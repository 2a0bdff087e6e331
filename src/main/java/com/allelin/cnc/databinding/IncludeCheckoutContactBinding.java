/*
 * Binds the checkout contact card, a HeaderCardLayout root. It holds static and editable
 * phone-number sections with their change, save and info controls, plus an updates row with a
 * checkbox. inflate inflates detached, optionally adds the root to parent, and calls bind. bind
 * looks up all nine children in declaration order and fails on the first one that is absent. The
 * object holds references and no behaviour, so any visibility switching or click handling is done
 * by its users through the public fields.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.accessibility.AccessibleLinearLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.HeaderCardLayout;

public final class IncludeCheckoutContactBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, kept with its concrete HeaderCardLayout type for
     * getRoot.
     */
    private final HeaderCardLayout rootView;

    public final AccessibleLinearLayout checkoutContactEditable;

    public final AccessibleLinearLayout checkoutContactStatic;

    public final AccessibleLinearLayout checkoutContactUpdates;

    public final LDCheckBox checkoutContactUpdatesCheckbox;

    public final LDButton checkoutPhoneNumberChange;

    public final LDImageView checkoutPhoneNumberInfo;

    public final LDInputView checkoutPhoneNumberInput;

    public final LDButton checkoutPhoneNumberSave;

    public final LDTextView checkoutPhoneNumberTextView;

    /**
     * Private, so instances are made only by bind, which refuses to build one when any lookup
     * returns null; every field is therefore non-null.
     */
    private IncludeCheckoutContactBinding(HeaderCardLayout rootView,
            AccessibleLinearLayout checkoutContactEditable,
            AccessibleLinearLayout checkoutContactStatic,
            AccessibleLinearLayout checkoutContactUpdates,
            LDCheckBox checkoutContactUpdatesCheckbox, LDButton checkoutPhoneNumberChange,
            LDImageView checkoutPhoneNumberInfo, LDInputView checkoutPhoneNumberInput,
            LDButton checkoutPhoneNumberSave, LDTextView checkoutPhoneNumberTextView) {
        this.rootView = rootView;
        this.checkoutContactEditable = checkoutContactEditable;
        this.checkoutContactStatic = checkoutContactStatic;
        this.checkoutContactUpdates = checkoutContactUpdates;
        this.checkoutContactUpdatesCheckbox = checkoutContactUpdatesCheckbox;
        this.checkoutPhoneNumberChange = checkoutPhoneNumberChange;
        this.checkoutPhoneNumberInfo = checkoutPhoneNumberInfo;
        this.checkoutPhoneNumberInput = checkoutPhoneNumberInput;
        this.checkoutPhoneNumberSave = checkoutPhoneNumberSave;
        this.checkoutPhoneNumberTextView = checkoutPhoneNumberTextView;
    }

    @Override
    public HeaderCardLayout getRoot() {
        return rootView;
    }

    public static IncludeCheckoutContactBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is created without parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static IncludeCheckoutContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as this layout's own root, which bind needs to
        // cast; a true flag would make inflate return parent instead.
        View root = inflater.inflate(R.layout.include_checkout_contact, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCheckoutContactBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Order matters for reporting: if both checkout_contact_static and
            // checkout_phone_number_save are missing, the message names checkout_contact_static
            // because it is checked first.
            id = R.id.checkout_contact_editable;
            AccessibleLinearLayout checkoutContactEditable = rootView.findViewById(id);
            if (checkoutContactEditable == null) {
                break missingId;
            }

            id = R.id.checkout_contact_static;
            AccessibleLinearLayout checkoutContactStatic = rootView.findViewById(id);
            if (checkoutContactStatic == null) {
                break missingId;
            }

            id = R.id.checkout_contact_updates;
            AccessibleLinearLayout checkoutContactUpdates = rootView.findViewById(id);
            if (checkoutContactUpdates == null) {
                break missingId;
            }

            // The checkbox is looked up on its own id, apart from its checkout_contact_updates
            // row, and both ids must be present.
            id = R.id.checkout_contact_updates_checkbox;
            LDCheckBox checkoutContactUpdatesCheckbox = rootView.findViewById(id);
            if (checkoutContactUpdatesCheckbox == null) {
                break missingId;
            }

            id = R.id.checkout_phone_number_change;
            LDButton checkoutPhoneNumberChange = rootView.findViewById(id);
            if (checkoutPhoneNumberChange == null) {
                break missingId;
            }

            id = R.id.checkout_phone_number_info;
            LDImageView checkoutPhoneNumberInfo = rootView.findViewById(id);
            if (checkoutPhoneNumberInfo == null) {
                break missingId;
            }

            id = R.id.checkout_phone_number_input;
            LDInputView checkoutPhoneNumberInput = rootView.findViewById(id);
            if (checkoutPhoneNumberInput == null) {
                break missingId;
            }

            id = R.id.checkout_phone_number_save;
            LDButton checkoutPhoneNumberSave = rootView.findViewById(id);
            if (checkoutPhoneNumberSave == null) {
                break missingId;
            }

            id = R.id.checkout_phone_number_text_view;
            LDTextView checkoutPhoneNumberTextView = rootView.findViewById(id);
            if (checkoutPhoneNumberTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // HeaderCardLayout, for example when the wrong layout is bound.
            return new IncludeCheckoutContactBinding((HeaderCardLayout) rootView,
                    checkoutContactEditable, checkoutContactStatic, checkoutContactUpdates,
                    checkoutContactUpdatesCheckbox, checkoutPhoneNumberChange,
                    checkoutPhoneNumberInfo, checkoutPhoneNumberInput, checkoutPhoneNumberSave,
                    checkoutPhoneNumberTextView);
        }
        // getResourceName gives the full package:type/entry name, so the message ends with that
        // name for the id that caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
