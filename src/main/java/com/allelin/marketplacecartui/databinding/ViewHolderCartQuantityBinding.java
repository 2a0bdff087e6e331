/*
 * Binds the view_holder_cart_quantity layout, exposing a quantity text view and a seller
 * description text view as public final fields over a ConstraintLayout root. Both inflate
 * overloads create the view tree and then call bind. bind finds each child by id in order and
 * throws a NullPointerException that names the first id it cannot find, so a returned binding
 * always has both views.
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

public final class ViewHolderCartQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView quantityTextView;

  @NonNull
  public final PcExpressTextView sellerDescription;

  /**
   * Private; only bind builds a binding, and only once both views are non-null.
   */
  private ViewHolderCartQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView quantityTextView, @NonNull PcExpressTextView sellerDescription) {
    this.rootView = rootView;
    this.quantityTextView = quantityTextView;
    this.sellerDescription = sellerDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_cart_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartQuantityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress. If quantity_text_view is missing,
    // seller_description is never looked up and the first one is reported.
    missingId: {
      id = R.id.quantity_text_view;
      // A null rootView throws NullPointerException here, before any message is built.
      PcExpressTextView quantityTextView = rootView.findViewById(id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.seller_description;
      PcExpressTextView sellerDescription = rootView.findViewById(id);
      if (sellerDescription == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout throws
      // ClassCastException after both lookups passed.
      return new ViewHolderCartQuantityBinding((ConstraintLayout) rootView, quantityTextView,
          sellerDescription);
    }
    // Turns the missing numeric id into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
