/*
 * Binds the product tile's loading placeholder. inflate builds the tree from its layout resource,
 * and bind looks up five children by id and holds them with the root CardView. The image, title,
 * price and previously-purchased slots are typed as plain View, so the layout may use any view
 * class for them. Only parent must be a ConstraintLayout.
 */
package com.allelin.producttile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.producttile.R;

public final class ViewHolderProductTileLoadingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View image;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View previouslyPurchased;

  @NonNull
  public final View price;

  @NonNull
  public final View title;

  /**
   * The constructor is private, so only bind creates instances, and it does so after all five
   * lookups have succeeded.
   */
  private ViewHolderProductTileLoadingPlaceholderBinding(@NonNull CardView rootView,
      @NonNull View image, @NonNull ConstraintLayout parent, @NonNull View previouslyPurchased,
      @NonNull View price, @NonNull View title) {
    this.rootView = rootView;
    this.image = image;
    this.parent = parent;
    this.previouslyPurchased = previouslyPurchased;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderProductTileLoadingPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderProductTileLoadingPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_holder_product_tile_loading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderProductTileLoadingPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      View image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.parent;
      // This is the one lookup here with a specific type: a view of another class under this id
      // throws ClassCastException at the assignment.
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.previously_purchased;
      View previouslyPurchased = rootView.findViewById(id);
      if (previouslyPurchased == null) {
        break missingId;
      }

      id = R.id.price;
      View price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's top element is of a
      // different type.
      return new ViewHolderProductTileLoadingPlaceholderBinding((CardView) rootView, image, parent,
          previouslyPurchased, price, title);
    }
    // id holds the first null lookup, checked in the order image, parent, previously purchased,
    // price, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
