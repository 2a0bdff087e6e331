/*
 * Binds the checkout additional-instructions card, a HeaderCardLayout holding an icon and an
 * editable pickup-instructions field. inflate builds the tree detached, adds it to parent only
 * when asked, and passes the root to bind. bind requires both children and casts the root, after
 * which callers read or edit the two fields directly.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.view.HeaderCardLayout;

public final class IncludeCheckoutAdditionalBinding implements ViewBinding {
    private final HeaderCardLayout rootView;

    public final LDImageView checkoutInstructionsIcon;

    public final LDEditText checkoutPickupInstructions;

    private IncludeCheckoutAdditionalBinding(HeaderCardLayout rootView,
            LDImageView checkoutInstructionsIcon, LDEditText checkoutPickupInstructions) {
        this.rootView = rootView;
        this.checkoutInstructionsIcon = checkoutInstructionsIcon;
        this.checkoutPickupInstructions = checkoutPickupInstructions;
    }

    @Override
    public HeaderCardLayout getRoot() {
        return rootView;
    }

    public static IncludeCheckoutAdditionalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeCheckoutAdditionalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, and attaching happens separately, so bind gets
        // this layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.include_checkout_additional, parent, false);
        // This branch needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCheckoutAdditionalBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.checkout_instructions_icon;
            LDImageView checkoutInstructionsIcon = rootView.findViewById(id);
            if (checkoutInstructionsIcon == null) {
                break missingId;
            }

            // Reached only when the icon was found; if this view is missing, the error names
            // checkout_pickup_instructions.
            id = R.id.checkout_pickup_instructions;
            LDEditText checkoutPickupInstructions = rootView.findViewById(id);
            if (checkoutPickupInstructions == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a HeaderCardLayout.
            return new IncludeCheckoutAdditionalBinding((HeaderCardLayout) rootView,
                    checkoutInstructionsIcon, checkoutPickupInstructions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
