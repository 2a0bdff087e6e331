/*
 * Wraps the view_holder_pickup_restrictions_product layout and exposes its root ConstraintLayout
 * and six child views as final fields. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves each child id in order and breaks out at the first one that is absent,
 * then throws a NullPointerException naming it. Only a root with all six children reaches the
 * private constructor.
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

public final class ViewHolderPickupRestrictionsProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PcExpressTextView productPrice;

  @NonNull
  public final PcExpressTextView productTitle;

  @NonNull
  public final Guideline textEnd;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private and unchecked, relying on bind, its only caller, to have rejected any missing view.
   */
  private ViewHolderPickupRestrictionsProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellDivider, @NonNull ImageView image, @NonNull PcExpressTextView productPrice,
      @NonNull PcExpressTextView productTitle, @NonNull Guideline textEnd,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.cellDivider = cellDivider;
    this.image = image;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.textEnd = textEnd;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPickupRestrictionsProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPickupRestrictionsProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ConstraintLayout root instead of the
    // parent; the parent only lends layout params.
    View root = inflater.inflate(R.layout.view_holder_pickup_restrictions_product, parent, false);
    if (attachToParent) {
      // A caller passing true for attachToParent must also pass a non-null parent, since addView
      // is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPickupRestrictionsProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cellDivider;
      // Lookups run in the order cellDivider, image, product_price, product_title, text_end,
      // top_guideline, each searching the whole subtree under rootView.
      View cellDivider = rootView.findViewById(id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_price;
      PcExpressTextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_title;
      PcExpressTextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.text_end;
      Guideline textEnd = rootView.findViewById(id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new ViewHolderPickupRestrictionsProductBinding((ConstraintLayout) rootView, cellDivider,
          image, productPrice, productTitle, textEnd, topGuideline);
    }
    // Reached only via a break. If both product_title and top_guideline are absent, id holds
    // product_title's id, so only that one is named, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
