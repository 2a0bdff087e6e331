/*
 * Holds typed references to the empty-filter state's button and title text under a
 * ConstraintLayout root. Both inflate methods build view_holder_product_empty_filter_state and
 * hand it to bind, which needs both children before the holder is created.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.producttile.R;

public final class ViewHolderProductEmptyFilterStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressButton productTileEmptyFilterButton;

  @NonNull
  public final PcExpressTextView productTileEmptyFilterTitle;

  private ViewHolderProductEmptyFilterStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressButton productTileEmptyFilterButton,
      @NonNull PcExpressTextView productTileEmptyFilterTitle) {
    this.rootView = rootView;
    this.productTileEmptyFilterButton = productTileEmptyFilterButton;
    this.productTileEmptyFilterTitle = productTileEmptyFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductEmptyFilterStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and its layout attributes yield no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductEmptyFilterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that bind receives the layout root rather than the
    // parent. The parent, if any, still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.view_holder_product_empty_filter_state, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductEmptyFilterStateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.product_tile_empty_filter_button;
      PcExpressButton productTileEmptyFilterButton = rootView.findViewById(id);
      if (productTileEmptyFilterButton == null) {
        break missingId;
      }

      id = R.id.product_tile_empty_filter_title;
      PcExpressTextView productTileEmptyFilterTitle = rootView.findViewById(id);
      if (productTileEmptyFilterTitle == null) {
        break missingId;
      }

      // Both children exist at this point; a root that is not a ConstraintLayout makes the cast
      // throw ClassCastException.
      return new ViewHolderProductEmptyFilterStateBinding((ConstraintLayout) rootView,
          productTileEmptyFilterButton, productTileEmptyFilterTitle);
    }
    // When the button is absent, the block exits before the title is checked, so only the button's
    // ID is named even if the title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
