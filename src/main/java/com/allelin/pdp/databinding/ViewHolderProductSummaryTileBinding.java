/*
 * Holds typed references to the seven views of the product summary tile, whose root is a CardView.
 * Both inflate methods build the view_holder_product_summary_tile layout and pass it to bind, and
 * callers may also call bind on a tree inflated elsewhere. bind finds every child by ID before
 * anything is constructed, so a holder exists only when all seven were found. Its references are
 * set once in the private constructor and never change.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class ViewHolderProductSummaryTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout orderDetails;

  @NonNull
  public final PcExpressButton pcxDealsButton;

  @NonNull
  public final RecyclerView productDealsHolder;

  @NonNull
  public final PcExpressTextView productPrice;

  @NonNull
  public final PcExpressTextView productPriceWithoutDeal;

  @NonNull
  public final PcExpressTextView productTitle;

  @NonNull
  public final PcExpressTextView productUnit;

  /**
   * Private, so a holder can only come from bind, which has already checked every argument for
   * null.
   */
  private ViewHolderProductSummaryTileBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout orderDetails, @NonNull PcExpressButton pcxDealsButton,
      @NonNull RecyclerView productDealsHolder, @NonNull PcExpressTextView productPrice,
      @NonNull PcExpressTextView productPriceWithoutDeal,
      @NonNull PcExpressTextView productTitle, @NonNull PcExpressTextView productUnit) {
    this.rootView = rootView;
    this.orderDetails = orderDetails;
    this.pcxDealsButton = pcxDealsButton;
    this.productDealsHolder = productDealsHolder;
    this.productPrice = productPrice;
    this.productPriceWithoutDeal = productPriceWithoutDeal;
    this.productTitle = productTitle;
    this.productUnit = productUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductSummaryTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters for, so the layout
    // attributes on the root element are dropped and the tile comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductSummaryTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a non-null parent it still uses that parent
    // to build the root's layout parameters, and it returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.view_holder_product_summary_tile, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null one this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductSummaryTileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.order_details;
      ConstraintLayout orderDetails = rootView.findViewById(id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.pcx_deals_button;
      PcExpressButton pcxDealsButton = rootView.findViewById(id);
      if (pcxDealsButton == null) {
        break missingId;
      }

      id = R.id.product_deals_holder;
      RecyclerView productDealsHolder = rootView.findViewById(id);
      if (productDealsHolder == null) {
        break missingId;
      }

      id = R.id.product_price;
      PcExpressTextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_without_deal;
      PcExpressTextView productPriceWithoutDeal = rootView.findViewById(id);
      if (productPriceWithoutDeal == null) {
        break missingId;
      }

      id = R.id.product_title;
      PcExpressTextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.product_unit;
      PcExpressTextView productUnit = rootView.findViewById(id);
      if (productUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; another root type throws
      // ClassCastException here, after every lookup has passed.
      return new ViewHolderProductSummaryTileBinding((CardView) rootView, orderDetails,
          pcxDealsButton, productDealsHolder, productPrice, productPriceWithoutDeal, productTitle,
          productUnit);
    }
    // Reached only by a break, so id still holds the ID of the lookup that failed, and
    // getResourceName turns it into its package:type/entry name. If product_price and
    // product_title are both absent, the block stops at product_price and only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
