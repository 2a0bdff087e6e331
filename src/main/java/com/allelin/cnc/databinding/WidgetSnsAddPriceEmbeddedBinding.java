/*
 * Gives typed access to the image, name, price and tag views of the widget_sns_add_price_embedded
 * layout, and exposes its root under two names. Callers get an instance from an inflate overload,
 * which inflates and then calls bind, or from bind on a tree that already exists. bind looks up
 * the four children in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id. Otherwise it casts the root to ConstraintLayout for both
 * rootView and tileRoot.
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

public final class WidgetSnsAddPriceEmbeddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDImageView productImage;

  @NonNull
  public final LDTextView productName;

  @NonNull
  public final LDTextView productPrice;

  @NonNull
  public final LDImageView tagButton;

  /**
   * Same object that getRoot returns, because bind fills it from the root itself rather than with
   * a separate lookup.
   */
  @NonNull
  public final ConstraintLayout tileRoot;

  private WidgetSnsAddPriceEmbeddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDImageView productImage, @NonNull LDTextView productName,
      @NonNull LDTextView productPrice, @NonNull LDImageView tagButton,
      @NonNull ConstraintLayout tileRoot) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.tagButton = tagButton;
    this.tileRoot = tileRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSnsAddPriceEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnsAddPriceEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_sns_add_price_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSnsAddPriceEmbeddedBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block with id holding the failing view's id, and the code after
    // the block turns that id into the error message.
    missingId: {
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

      id = R.id.product_price;
      LDTextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.tag_button;
      LDImageView tagButton = rootView.findViewById(id);
      if (tagButton == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a ConstraintLayout throws a ClassCastException
      // here, after the four children were already found.
      ConstraintLayout tileRoot = (ConstraintLayout) rootView;

      return new WidgetSnsAddPriceEmbeddedBinding((ConstraintLayout) rootView, productImage,
          productName, productPrice, tagButton, tileRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
