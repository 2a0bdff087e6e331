/*
 * Holds typed references to a seller row's cellDivider view and its quantityTextView and
 * sellerDescription text views, under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the three ids in order and throws a
 * NullPointerException naming the first one that has no view; otherwise all three fields are
 * non-null.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class ViewHolderCheckoutItemDetailSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final PcExpressTextView quantityTextView;

  @NonNull
  public final PcExpressTextView sellerDescription;

  private ViewHolderCheckoutItemDetailSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellDivider, @NonNull PcExpressTextView quantityTextView,
      @NonNull PcExpressTextView sellerDescription) {
    this.rootView = rootView;
    this.cellDivider = cellDivider;
    this.quantityTextView = quantityTextView;
    this.sellerDescription = sellerDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCheckoutItemDetailSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCheckoutItemDetailSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, addView below does, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.view_holder_checkout_item_detail_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCheckoutItemDetailSellerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // cellDivider is a plain View, so any view type with this id passes the lookup.
      id = R.id.cellDivider;
      View cellDivider = rootView.findViewById(id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.quantity_text_view;
      PcExpressTextView quantityTextView = rootView.findViewById(id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.seller_description;
      PcExpressTextView sellerDescription = rootView.findViewById(id);
      if (sellerDescription == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another type throws ClassCastException after all
      // three lookups succeed.
      return new ViewHolderCheckoutItemDetailSellerBinding((ConstraintLayout) rootView, cellDivider,
          quantityTextView, sellerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
