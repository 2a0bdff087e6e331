/*
 * Binds the view_holder_cart_additional_fee layout, exposing its fee name and fee cost text views
 * as public final fields. Both inflate overloads end in bind, which looks up each child by id
 * under the root. If either is absent, bind throws an exception that names the id, so a returned
 * binding never holds a null view.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.marketplacecartui.R;

public final class ViewHolderCartAdditionalFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView feeCost;

  @NonNull
  public final PcExpressTextView feeName;

  private ViewHolderCartAdditionalFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView feeCost, @NonNull PcExpressTextView feeName) {
    this.rootView = rootView;
    this.feeCost = feeCost;
    this.feeName = feeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartAdditionalFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done explicitly. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_cart_additional_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartAdditionalFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. Lookups
    // run in order, so when both views are absent, fee_cost is the one reported.
    missingId: {
      id = R.id.fee_cost;
      // A null rootView fails here with NullPointerException, before any message is built.
      PcExpressTextView feeCost = rootView.findViewById(id);
      if (feeCost == null) {
        break missingId;
      }

      id = R.id.fee_name;
      PcExpressTextView feeName = rootView.findViewById(id);
      if (feeName == null) {
        break missingId;
      }

      return new ViewHolderCartAdditionalFeeBinding((ConstraintLayout) rootView, feeCost, feeName);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
