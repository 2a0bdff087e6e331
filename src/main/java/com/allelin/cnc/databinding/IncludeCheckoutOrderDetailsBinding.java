/*
 * Binds the checkout order-details card, a HeaderCardLayout root holding an add-to-favourites
 * button, a CartEntryRecyclerView of products and an instructions text. inflate inflates the
 * layout detached, adds the root to parent only on request, and passes it to bind. bind requires
 * all three children before it builds the holder, whose fields are final.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.view.HeaderCardLayout;

public final class IncludeCheckoutOrderDetailsBinding implements ViewBinding {
    private final HeaderCardLayout rootView;

    public final LDButton checkoutAddToFavourites;

    /**
     * Only the view reference is held here; no adapter or items are set.
     */
    public final CartEntryRecyclerView checkoutProducts;

    public final LDTextView orderDetailsInstructions;

    private IncludeCheckoutOrderDetailsBinding(HeaderCardLayout rootView,
            LDButton checkoutAddToFavourites, CartEntryRecyclerView checkoutProducts,
            LDTextView orderDetailsInstructions) {
        this.rootView = rootView;
        this.checkoutAddToFavourites = checkoutAddToFavourites;
        this.checkoutProducts = checkoutProducts;
        this.orderDetailsInstructions = orderDetailsInstructions;
    }

    @Override
    public HeaderCardLayout getRoot() {
        return rootView;
    }

    public static IncludeCheckoutOrderDetailsBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static IncludeCheckoutOrderDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns this layout's own root because attachToRoot is false; parent only informs the
        // layout params.
        View root = inflater.inflate(R.layout.include_checkout_order_details, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCheckoutOrderDetailsBinding bind(View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.checkout_add_to_favourites;
            LDButton checkoutAddToFavourites = rootView.findViewById(id);
            if (checkoutAddToFavourites == null) {
                break missingId;
            }

            // Reported only if checkout_add_to_favourites was found; otherwise that id is named
            // first.
            id = R.id.checkout_products;
            CartEntryRecyclerView checkoutProducts = rootView.findViewById(id);
            if (checkoutProducts == null) {
                break missingId;
            }

            id = R.id.order_details_instructions;
            LDTextView orderDetailsInstructions = rootView.findViewById(id);
            if (orderDetailsInstructions == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a HeaderCardLayout.
            return new IncludeCheckoutOrderDetailsBinding((HeaderCardLayout) rootView,
                    checkoutAddToFavourites, checkoutProducts, orderDetailsInstructions);
        }
        // Turns the int id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
