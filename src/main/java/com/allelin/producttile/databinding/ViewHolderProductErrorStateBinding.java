/*
 * Binds the product tile's error-state layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up the reload button, the subtitle and the
 * title by id and keeps them with the root in final fields. A caller reaches the whole tree
 * through getRoot and each child through a public field, with no further lookups.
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

public final class ViewHolderProductErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressButton productTileErrorReloadButton;

  @NonNull
  public final PcExpressTextView productTileErrorSubtitle;

  @NonNull
  public final PcExpressTextView productTileErrorTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once an
   * instance exists.
   */
  private ViewHolderProductErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressButton productTileErrorReloadButton,
      @NonNull PcExpressTextView productTileErrorSubtitle,
      @NonNull PcExpressTextView productTileErrorTitle) {
    this.rootView = rootView;
    this.productTileErrorReloadButton = productTileErrorReloadButton;
    this.productTileErrorSubtitle = productTileErrorSubtitle;
    this.productTileErrorTitle = productTileErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view; the
    // addView below does the attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_product_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductErrorStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.product_tile_error_reload_button;
      PcExpressButton productTileErrorReloadButton = rootView.findViewById(id);
      if (productTileErrorReloadButton == null) {
        break missingId;
      }

      id = R.id.product_tile_error_subtitle;
      PcExpressTextView productTileErrorSubtitle = rootView.findViewById(id);
      if (productTileErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.product_tile_error_title;
      PcExpressTextView productTileErrorTitle = rootView.findViewById(id);
      if (productTileErrorTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewHolderProductErrorStateBinding((ConstraintLayout) rootView,
          productTileErrorReloadButton, productTileErrorSubtitle, productTileErrorTitle);
    }
    // This is reached only through a break, and id then holds the first lookup above that returned
    // null. For example, if both the subtitle and the title are missing, the message names the
    // subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
