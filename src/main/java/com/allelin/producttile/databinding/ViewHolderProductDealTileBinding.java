/*
 * Holds typed references to a deal tile's three text views, for the deal title, its time offer and
 * its expiration time, under a CoordinatorLayout root. Inflating the view_holder_product_deal_tile
 * layout and binding an existing tree both go through bind, which requires all three children.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.producttile.R;

public final class ViewHolderProductDealTileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressTextView pdpDealExpirationTime;

  @NonNull
  public final PcExpressTextView pdpDealTimeOffer;

  @NonNull
  public final PcExpressTextView pdpDealTitle;

  private ViewHolderProductDealTileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressTextView pdpDealExpirationTime,
      @NonNull PcExpressTextView pdpDealTimeOffer, @NonNull PcExpressTextView pdpDealTitle) {
    this.rootView = rootView;
    this.pdpDealExpirationTime = pdpDealExpirationTime;
    this.pdpDealTimeOffer = pdpDealTimeOffer;
    this.pdpDealTitle = pdpDealTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductDealTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returned unattached; without a parent, its root element's layout attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductDealTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the CoordinatorLayout root that bind expects. A
    // given parent only shapes the layout parameters until addView below.
    View root = inflater.inflate(R.layout.view_holder_product_deal_tile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductDealTileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.pdp_deal_expiration_time;
      PcExpressTextView pdpDealExpirationTime = rootView.findViewById(id);
      if (pdpDealExpirationTime == null) {
        break missingId;
      }

      id = R.id.pdp_deal_time_offer;
      PcExpressTextView pdpDealTimeOffer = rootView.findViewById(id);
      if (pdpDealTimeOffer == null) {
        break missingId;
      }

      id = R.id.pdp_deal_title;
      PcExpressTextView pdpDealTitle = rootView.findViewById(id);
      if (pdpDealTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ViewHolderProductDealTileBinding((CoordinatorLayout) rootView,
          pdpDealExpirationTime, pdpDealTimeOffer, pdpDealTitle);
    }
    // id holds the ID whose lookup failed, for instance pdp_deal_time_offer when the first lookup
    // succeeded and the second did not. Its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
