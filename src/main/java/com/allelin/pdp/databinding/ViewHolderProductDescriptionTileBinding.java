/*
 * Binds R.layout.view_holder_product_description_tile, exposing a chevron image, a description
 * text view, a header text view and the tile container, which is the root itself. Both inflate
 * overloads end in bind. bind resolves the three children in a fixed order, reuses the root as the
 * tile field, and throws on the first id it cannot find, so every field of a returned binding is
 * non-null.
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.pdp.R;

public final class ViewHolderProductDescriptionTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final PcExpressTextView productDescription;

  @NonNull
  public final PcExpressTextView productDescriptionHeader;

  /**
   * Refers to the same ConstraintLayout as rootView; it is taken from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout productDescriptionTile;

  private ViewHolderProductDescriptionTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull PcExpressTextView productDescription,
      @NonNull PcExpressTextView productDescriptionHeader,
      @NonNull ConstraintLayout productDescriptionTile) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.productDescription = productDescription;
    this.productDescriptionHeader = productDescriptionHeader;
    this.productDescriptionTile = productDescriptionTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductDescriptionTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductDescriptionTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching happens after inflation, so a
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_holder_product_description_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductDescriptionTileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Order is chevron, product_description, product_description_header. For example, if chevron
    // is found but product_description is missing, id is R.id.product_description, and the header
    // is not checked.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.product_description;
      PcExpressTextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_description_header;
      PcExpressTextView productDescriptionHeader = rootView.findViewById(id);
      if (productDescriptionHeader == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout; the same cast is
      // repeated for the rootView argument below.
      ConstraintLayout productDescriptionTile = (ConstraintLayout) rootView;

      return new ViewHolderProductDescriptionTileBinding((ConstraintLayout) rootView, chevron,
          productDescription, productDescriptionHeader, productDescriptionTile);
    }
    // Reached only by a break; id names the first required view that findViewById could not locate
    // below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
