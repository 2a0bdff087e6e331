/*
 * Binds the adapter_sns_deals_info layout, a ConstraintLayout with three LDTextView children for
 * an expiry date, deal details and a deal title, into a holder of final fields. inflate builds the
 * view tree detached, adds it to the parent if asked, and then binds it. bind looks up the
 * children in a fixed order and throws a NullPointerException naming the first id that returns
 * null.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterSnsDealsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView andDealExpiryDate;

  @NonNull
  public final LDTextView dealDetails;

  @NonNull
  public final LDTextView dealTitle;

  private AdapterSnsDealsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView andDealExpiryDate, @NonNull LDTextView dealDetails,
      @NonNull LDTextView dealTitle) {
    this.rootView = rootView;
    this.andDealExpiryDate = andDealExpiryDate;
    this.dealDetails = dealDetails;
    this.dealTitle = dealTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSnsDealsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSnsDealsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params match it. Attaching waits for the explicit
    // addView below.
    View root = inflater.inflate(R.layout.adapter_sns_deals_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSnsDealsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.and_deal_expiry_date;
      // The expiry date is looked up first, then details, then title. If only deal_title is
      // absent, both earlier checks pass and R.id.deal_title is the id left for the error.
      LDTextView andDealExpiryDate = rootView.findViewById(id);
      if (andDealExpiryDate == null) {
        break missingId;
      }

      id = R.id.deal_details;
      LDTextView dealDetails = rootView.findViewById(id);
      if (dealDetails == null) {
        break missingId;
      }

      id = R.id.deal_title;
      LDTextView dealTitle = rootView.findViewById(id);
      if (dealTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here.
      return new AdapterSnsDealsInfoBinding((ConstraintLayout) rootView, andDealExpiryDate,
          dealDetails, dealTitle);
    }
    // The int id is mapped to its resource name so the failure names the view, for example one
    // ending in id/deal_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
