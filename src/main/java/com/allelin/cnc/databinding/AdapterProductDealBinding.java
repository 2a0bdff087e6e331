/*
 * Binds the adapter_product_deal layout, a LinearLayout with three LDTextView children for a
 * deal's title, description and expiry date, into a holder of final fields. inflate builds the
 * view tree and passes its root to bind. bind finds each child by id and either returns the filled
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterProductDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDTextView dealTitle;

  @NonNull
  public final LDTextView description;

  @NonNull
  public final LDTextView expiryDate;

  private AdapterProductDealBinding(@NonNull LinearLayout rootView, @NonNull LDTextView dealTitle,
      @NonNull LDTextView description, @NonNull LDTextView expiryDate) {
    this.rootView = rootView;
    this.dealTitle = dealTitle;
    this.description = description;
    this.expiryDate = expiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.adapter_product_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductDealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.deal_title;
      // Lookups run title, description, expiry date. If the title and description exist but the
      // expiry date does not, id still holds R.id.expiry_date when the block is left, and that id
      // is reported.
      LDTextView dealTitle = rootView.findViewById(id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.description;
      LDTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      LDTextView expiryDate = rootView.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new AdapterProductDealBinding((LinearLayout) rootView, dealTitle, description,
          expiryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
