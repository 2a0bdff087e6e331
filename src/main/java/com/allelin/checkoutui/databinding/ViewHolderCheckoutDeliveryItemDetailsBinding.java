/*
 * Holds typed references to nine views of an item row rooted in a ConstraintLayout. These are the
 * image, the text views title, variant, price, quantityDescription and estimatedDelivery, a
 * cellDivider view and two Guideline views, textEnd and topGuideline. Both inflate overloads build
 * the row from its layout and hand the root to bind, which checks all nine ids in a fixed order.
 * The first id with no view stops the checks and is named in a NullPointerException, so a returned
 * binding has every field set.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class ViewHolderCheckoutDeliveryItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final PcExpressTextView estimatedDelivery;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PcExpressTextView price;

  @NonNull
  public final PcExpressTextView quantityDescription;

  /**
   * Guideline is a View subclass within ConstraintLayout, so it is found by id like the text
   * views.
   */
  @NonNull
  public final Guideline textEnd;

  @NonNull
  public final PcExpressTextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final PcExpressTextView variant;

  private ViewHolderCheckoutDeliveryItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellDivider, @NonNull PcExpressTextView estimatedDelivery,
      @NonNull ImageView image, @NonNull PcExpressTextView price,
      @NonNull PcExpressTextView quantityDescription, @NonNull Guideline textEnd,
      @NonNull PcExpressTextView title, @NonNull Guideline topGuideline,
      @NonNull PcExpressTextView variant) {
    this.rootView = rootView;
    this.cellDivider = cellDivider;
    this.estimatedDelivery = estimatedDelivery;
    this.image = image;
    this.price = price;
    this.quantityDescription = quantityDescription;
    this.textEnd = textEnd;
    this.title = title;
    this.topGuideline = topGuideline;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCheckoutDeliveryItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCheckoutDeliveryItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With attachToParent true, addView below
    // attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_checkout_delivery_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCheckoutDeliveryItemDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This id is camelCase, unlike the snake_case ids that follow, and the same R.id.cellDivider
      // is used by the seller row binding. Each lookup is confined to its own rootView, so the two
      // layouts don't clash.
      id = R.id.cellDivider;
      View cellDivider = rootView.findViewById(id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.estimated_delivery;
      PcExpressTextView estimatedDelivery = rootView.findViewById(id);
      if (estimatedDelivery == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      PcExpressTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity_description;
      PcExpressTextView quantityDescription = rootView.findViewById(id);
      if (quantityDescription == null) {
        break missingId;
      }

      id = R.id.text_end;
      Guideline textEnd = rootView.findViewById(id);
      if (textEnd == null) {
        break missingId;
      }

      // title is checked after text_end, so with both missing the error names text_end.
      id = R.id.title;
      PcExpressTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.variant;
      PcExpressTextView variant = rootView.findViewById(id);
      if (variant == null) {
        break missingId;
      }

      // All nine views are non-null by here; the cast throws ClassCastException for a root that is
      // not a ConstraintLayout.
      return new ViewHolderCheckoutDeliveryItemDetailsBinding((ConstraintLayout) rootView,
          cellDivider, estimatedDelivery, image, price, quantityDescription, textEnd, title,
          topGuideline, variant);
    }
    // getResourceName turns the int id held at the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
