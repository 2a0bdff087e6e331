/*
 * Wraps the view_holder_checkout_pickup_item_details layout and exposes its root ConstraintLayout
 * and seven child views as typed final fields. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. Only when every child is found does it call
 * the private constructor, so a built instance never holds a null view.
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

public final class ViewHolderCheckoutPickupItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PcExpressTextView price;

  @NonNull
  public final PcExpressTextView quantityDescription;

  @NonNull
  public final Guideline textEnd;

  @NonNull
  public final PcExpressTextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ViewHolderCheckoutPickupItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellDivider, @NonNull ImageView image, @NonNull PcExpressTextView price,
      @NonNull PcExpressTextView quantityDescription, @NonNull Guideline textEnd,
      @NonNull PcExpressTextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.cellDivider = cellDivider;
    this.image = image;
    this.price = price;
    this.quantityDescription = quantityDescription;
    this.textEnd = textEnd;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCheckoutPickupItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCheckoutPickupItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root, and bind needs that root. The parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_holder_checkout_pickup_item_details, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so a caller passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCheckoutPickupItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cellDivider;
      // findViewById searches rootView and all its descendants, so a child nested at any depth is
      // found.
      View cellDivider = rootView.findViewById(id);
      if (cellDivider == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ViewHolderCheckoutPickupItemDetailsBinding((ConstraintLayout) rootView, cellDivider,
          image, price, quantityDescription, textEnd, title, topGuideline);
    }
    // Reached only through a break. If both image and price are absent, id still holds image's id
    // when the break runs, so only image is named. getResourceName gives the full package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
