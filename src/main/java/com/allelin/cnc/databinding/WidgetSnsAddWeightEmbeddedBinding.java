/*
 * Gives typed access to the weight tile views of the widget_sns_add_weight_embedded layout: unit
 * price, image, name, weight and tag. The inflate overloads build the layout and pass it to bind,
 * which is also the entry point for a tree that already exists. bind checks the five children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. When all five
 * are present, it reuses the root, cast to ConstraintLayout, as both rootView and tileRoot. Unlike
 * the price embedded binding, this one carries productWeight and pricePerUnit but no productPrice.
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
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetSnsAddWeightEmbeddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView pricePerUnit;

  @NonNull
  public final LDImageView productImage;

  @NonNull
  public final LDTextView productName;

  @NonNull
  public final LDTextView productWeight;

  @NonNull
  public final LDImageView tagButton;

  /**
   * Same object as the root returned by getRoot, filled by a cast in bind and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout tileRoot;

  private WidgetSnsAddWeightEmbeddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView pricePerUnit, @NonNull LDImageView productImage,
      @NonNull LDTextView productName, @NonNull LDTextView productWeight,
      @NonNull LDImageView tagButton, @NonNull ConstraintLayout tileRoot) {
    this.rootView = rootView;
    this.pricePerUnit = pricePerUnit;
    this.productImage = productImage;
    this.productName = productName;
    this.productWeight = productWeight;
    this.tagButton = tagButton;
    this.tileRoot = tileRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSnsAddWeightEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnsAddWeightEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params. Attaching is done separately and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_sns_add_weight_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSnsAddWeightEmbeddedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each null breaks out with id still holding that lookup's
    // id, so only the first absent view is reported.
    missingId: {
      id = R.id.price_per_unit;
      LDTextView pricePerUnit = rootView.findViewById(id);
      if (pricePerUnit == null) {
        break missingId;
      }

      id = R.id.product_image;
      LDImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      LDTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_weight;
      LDTextView productWeight = rootView.findViewById(id);
      if (productWeight == null) {
        break missingId;
      }

      id = R.id.tag_button;
      LDImageView tagButton = rootView.findViewById(id);
      if (tagButton == null) {
        break missingId;
      }

      // The root itself fills tileRoot. A root of another type fails here with a
      // ClassCastException instead of a missing-view error.
      ConstraintLayout tileRoot = (ConstraintLayout) rootView;

      return new WidgetSnsAddWeightEmbeddedBinding((ConstraintLayout) rootView, pricePerUnit,
          productImage, productName, productWeight, tagButton, tileRoot);
    }
    // Reached only after a break. If product_weight is absent, for example, the message names
    // product_weight even when tag_button is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
