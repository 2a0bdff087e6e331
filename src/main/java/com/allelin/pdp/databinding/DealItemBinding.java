/*
 * Binds the deal_item layout: a CoordinatorLayout holding a close button, three text views for the
 * deal title, time offer and expiration time, and a LinearLayout for slider dots. inflate creates
 * the tree and delegates to bind. bind resolves the five children in a fixed order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent ID.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class DealItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root is cast rather than found by ID, so it is not among the checked
   * views.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeDeals;

  @NonNull
  public final PcExpressTextView pdpDealExpirationTime;

  @NonNull
  public final PcExpressTextView pdpDealTimeOffer;

  @NonNull
  public final PcExpressTextView pdpDealTitle;

  @NonNull
  public final LinearLayout pdpSliderDots;

  private DealItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton closeDeals,
      @NonNull PcExpressTextView pdpDealExpirationTime,
      @NonNull PcExpressTextView pdpDealTimeOffer, @NonNull PcExpressTextView pdpDealTitle,
      @NonNull LinearLayout pdpSliderDots) {
    this.rootView = rootView;
    this.closeDeals = closeDeals;
    this.pdpDealExpirationTime = pdpDealExpirationTime;
    this.pdpDealTimeOffer = pdpDealTimeOffer;
    this.pdpDealTitle = pdpDealTitle;
    this.pdpSliderDots = pdpSliderDots;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not turned into layout
    // parameters, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_deals;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this ID has another type.
      ImageButton closeDeals = (ImageButton) rootView.findViewById(id);
      if (closeDeals == null) {
        break missingId;
      }

      id = R.id.pdp_deal_expiration_time;
      PcExpressTextView pdpDealExpirationTime = (PcExpressTextView) rootView.findViewById(id);
      if (pdpDealExpirationTime == null) {
        break missingId;
      }

      id = R.id.pdp_deal_time_offer;
      PcExpressTextView pdpDealTimeOffer = (PcExpressTextView) rootView.findViewById(id);
      if (pdpDealTimeOffer == null) {
        break missingId;
      }

      id = R.id.pdp_deal_title;
      PcExpressTextView pdpDealTitle = (PcExpressTextView) rootView.findViewById(id);
      if (pdpDealTitle == null) {
        break missingId;
      }

      id = R.id.pdp_slider_dots;
      LinearLayout pdpSliderDots = (LinearLayout) rootView.findViewById(id);
      if (pdpSliderDots == null) {
        break missingId;
      }

      return new DealItemBinding((CoordinatorLayout) rootView, closeDeals, pdpDealExpirationTime,
          pdpDealTimeOffer, pdpDealTitle, pdpSliderDots);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
