/*
 * Binds the quick-shop aisle row, a ConstraintLayout holding an image view and a text view, and
 * gives typed access to both. Both inflate overloads end in bind. bind looks up each child by id
 * and builds the instance only when both are found; otherwise it throws a NullPointerException
 * naming the missing id. The fields are final, so a binding stays tied to the views it was built
 * from.
 */
package com.allelin.quickshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.quickshop.R;

public final class ViewHolderQuickShopAisleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quickShopAisleImageView;

  @NonNull
  public final PcExpressTextView quickShopAisleTextView;

  private ViewHolderQuickShopAisleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quickShopAisleImageView, @NonNull PcExpressTextView quickShopAisleTextView) {
    this.rootView = rootView;
    this.quickShopAisleImageView = quickShopAisleImageView;
    this.quickShopAisleTextView = quickShopAisleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuickShopAisleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuickShopAisleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent, and
    // bind needs that root. A true attachToParent needs a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.view_holder_quick_shop_aisle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuickShopAisleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and names it in the error.
    int id;
    missingId: {
      id = R.id.quick_shop_aisle_image_view;
      // Lookups run in field order, so if both children are absent the error names the image
      // view's id, not the text view's.
      ImageView quickShopAisleImageView = rootView.findViewById(id);
      if (quickShopAisleImageView == null) {
        break missingId;
      }

      id = R.id.quick_shop_aisle_text_view;
      PcExpressTextView quickShopAisleTextView = rootView.findViewById(id);
      if (quickShopAisleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewHolderQuickShopAisleBinding((ConstraintLayout) rootView,
          quickShopAisleImageView, quickShopAisleTextView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
