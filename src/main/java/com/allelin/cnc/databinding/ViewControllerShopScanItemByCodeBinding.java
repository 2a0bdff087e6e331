/*
 * Exposes the item-by-code layout as typed final fields: a background and two item images, a
 * content ConstraintLayout, a description text, a text input and a find button. bind resolves
 * seven children by ID one after another and assigns the root itself to scanItemByCodeLayout. It
 * builds the instance only if all seven exist; the first absent one ends the search with a
 * NullPointerException carrying its resource name. Both inflate overloads end in bind, so they
 * report a bad layout the same way.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerShopScanItemByCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LDTextView descriptionTextView;

  @NonNull
  public final ImageView eachItemImage;

  @NonNull
  public final LDButton findButton;

  @NonNull
  public final LDEditText inputText;

  /**
   * Refers to the same CoordinatorLayout as rootView, obtained by a cast in bind.
   */
  @NonNull
  public final CoordinatorLayout scanItemByCodeLayout;

  @NonNull
  public final ImageView weightItemImage;

  private ViewControllerShopScanItemByCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout contentLayout,
      @NonNull LDTextView descriptionTextView, @NonNull ImageView eachItemImage,
      @NonNull LDButton findButton, @NonNull LDEditText inputText,
      @NonNull CoordinatorLayout scanItemByCodeLayout, @NonNull ImageView weightItemImage) {
    this.rootView = rootView;
    this.background = background;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.eachItemImage = eachItemImage;
    this.findButton = findButton;
    this.inputText = inputText;
    this.scanItemByCodeLayout = scanItemByCodeLayout;
    this.weightItemImage = weightItemImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerShopScanItemByCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerShopScanItemByCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView afterwards
    // instead, which requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.view_controller_shop_scan_item_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerShopScanItemByCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so when a check breaks out of this block
    // the code after it knows which view was missing.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      LDTextView descriptionTextView = rootView.findViewById(R.id.description_text_view);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.each_item_image;
      ImageView eachItemImage = rootView.findViewById(R.id.each_item_image);
      if (eachItemImage == null) {
        break missingId;
      }

      id = R.id.find_button;
      LDButton findButton = rootView.findViewById(R.id.find_button);
      if (findButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      LDEditText inputText = rootView.findViewById(R.id.input_text);
      if (inputText == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID. The cast throws ClassCastException for a root
      // of another type, even before weight_item_image is looked for.
      CoordinatorLayout scanItemByCodeLayout = (CoordinatorLayout) rootView;

      id = R.id.weight_item_image;
      ImageView weightItemImage = rootView.findViewById(R.id.weight_item_image);
      if (weightItemImage == null) {
        break missingId;
      }

      return new ViewControllerShopScanItemByCodeBinding((CoordinatorLayout) rootView, background,
          contentLayout, descriptionTextView, eachItemImage, findButton, inputText,
          scanItemByCodeLayout, weightItemImage);
    }
    // Example: if find_button is missing, id was last set to that ID, so the message names
    // find_button and the later input and image lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
