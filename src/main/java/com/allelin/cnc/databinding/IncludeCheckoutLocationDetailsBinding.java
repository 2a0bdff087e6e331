/*
 * Binds the checkout location-details layout, a ConstraintLayout root. It holds order number,
 * title, live location, time and phone text, a pickup-instructions button, two guidelines, a map
 * container frame and a nested HeaderCardLayout. inflate builds the tree detached, attaches it on
 * request, and calls bind. bind resolves all ten children in order and throws on the first one
 * missing, so a built binding always has every field set.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.HeaderCardLayout;

public final class IncludeCheckoutLocationDetailsBinding implements ViewBinding {
    /**
     * This is the root exactly as passed to bind, returned by getRoot as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final LDTextView checkoutDetailsOrderNumber;

    public final LDTextView checkoutHeaderTitle;

    public final LDTextView checkoutLiveLocation;

    public final LDTextView checkoutLiveTime;

    public final LDTextView checkoutPhone;

    public final LDButton checkoutViewPickupInstructions;

    /**
     * The guidelines are bound like any other child, so the layout must keep both ids even though
     * guidelines draw nothing.
     */
    public final Guideline guideline2;

    public final Guideline guideline3;

    /**
     * Exposed as a plain FrameLayout; nothing is added to it here.
     */
    public final FrameLayout mapContainerView;

    /**
     * Typed as HeaderCardLayout, so a view of another type under this id makes the assignment in
     * bind fail with ClassCastException.
     */
    public final HeaderCardLayout orderConfirmationLayout;

    private IncludeCheckoutLocationDetailsBinding(ConstraintLayout rootView,
            LDTextView checkoutDetailsOrderNumber, LDTextView checkoutHeaderTitle,
            LDTextView checkoutLiveLocation, LDTextView checkoutLiveTime, LDTextView checkoutPhone,
            LDButton checkoutViewPickupInstructions, Guideline guideline2, Guideline guideline3,
            FrameLayout mapContainerView, HeaderCardLayout orderConfirmationLayout) {
        this.rootView = rootView;
        this.checkoutDetailsOrderNumber = checkoutDetailsOrderNumber;
        this.checkoutHeaderTitle = checkoutHeaderTitle;
        this.checkoutLiveLocation = checkoutLiveLocation;
        this.checkoutLiveTime = checkoutLiveTime;
        this.checkoutPhone = checkoutPhone;
        this.checkoutViewPickupInstructions = checkoutViewPickupInstructions;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.mapContainerView = mapContainerView;
        this.orderConfirmationLayout = orderConfirmationLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IncludeCheckoutLocationDetailsBinding inflate(LayoutInflater inflater) {
        // Convenience form that is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static IncludeCheckoutLocationDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the returned value as this layout's root; parent, if any, is consulted only
        // for layout params.
        View root = inflater.inflate(R.layout.include_checkout_location_details, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCheckoutLocationDetailsBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each lookup sets id first, so a null view reports exactly the id that failed; for
            // example, it reports map_container_view after the eight views before it were found.
            id = R.id.checkout_details_order_number;
            LDTextView checkoutDetailsOrderNumber = rootView.findViewById(id);
            if (checkoutDetailsOrderNumber == null) {
                break missingId;
            }

            id = R.id.checkout_header_title;
            LDTextView checkoutHeaderTitle = rootView.findViewById(id);
            if (checkoutHeaderTitle == null) {
                break missingId;
            }

            id = R.id.checkout_live_location;
            LDTextView checkoutLiveLocation = rootView.findViewById(id);
            if (checkoutLiveLocation == null) {
                break missingId;
            }

            id = R.id.checkout_live_time;
            LDTextView checkoutLiveTime = rootView.findViewById(id);
            if (checkoutLiveTime == null) {
                break missingId;
            }

            id = R.id.checkout_phone;
            LDTextView checkoutPhone = rootView.findViewById(id);
            if (checkoutPhone == null) {
                break missingId;
            }

            id = R.id.checkout_view_pickup_instructions;
            LDButton checkoutViewPickupInstructions = rootView.findViewById(id);
            if (checkoutViewPickupInstructions == null) {
                break missingId;
            }

            // findViewById casts to the declared type, so a non-Guideline view under guideline2
            // fails here with ClassCastException instead of being reported as missing.
            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.map_container_view;
            FrameLayout mapContainerView = rootView.findViewById(id);
            if (mapContainerView == null) {
                break missingId;
            }

            id = R.id.order_confirmation_layout;
            HeaderCardLayout orderConfirmationLayout = rootView.findViewById(id);
            if (orderConfirmationLayout == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IncludeCheckoutLocationDetailsBinding((ConstraintLayout) rootView,
                    checkoutDetailsOrderNumber, checkoutHeaderTitle, checkoutLiveLocation,
                    checkoutLiveTime, checkoutPhone, checkoutViewPickupInstructions, guideline2,
                    guideline3, mapContainerView, orderConfirmationLayout);
        }
        // Reachable only through a break, since the successful path returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
