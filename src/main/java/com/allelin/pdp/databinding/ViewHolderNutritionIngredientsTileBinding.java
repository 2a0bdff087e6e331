/*
 * Wraps the view tree of R.layout.view_holder_nutrition_ingredients_tile in one object that holds
 * typed references to a chevron image, a header text view and the tile container. Both inflate
 * overloads end in bind, and bind can also be called directly on a tree that is already inflated.
 * bind checks each required child in a fixed order and throws on the first one it cannot find, so
 * a binding that is returned always has every field filled.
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

public final class ViewHolderNutritionIngredientsTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final PcExpressTextView productNutritionIngredientsHeader;

  /**
   * Same object as rootView: bind stores the root itself here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout productNutritionIngredientsTile;

  private ViewHolderNutritionIngredientsTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull PcExpressTextView productNutritionIngredientsHeader,
      @NonNull ConstraintLayout productNutritionIngredientsTile) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.productNutritionIngredientsHeader = productNutritionIngredientsHeader;
    this.productNutritionIngredientsTile = productNutritionIngredientsTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewHolderNutritionIngredientsTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNutritionIngredientsTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. Passing attachToParent as true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_holder_nutrition_ingredients_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNutritionIngredientsTileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id always holds the last id tried. If chevron is found but the header is not, id is
    // R.id.product_nutrition_ingredients_header, and that is the name the exception reports.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.product_nutrition_ingredients_header;
      PcExpressTextView productNutritionIngredientsHeader = rootView.findViewById(id);
      if (productNutritionIngredientsHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout productNutritionIngredientsTile = (ConstraintLayout) rootView;

      return new ViewHolderNutritionIngredientsTileBinding((ConstraintLayout) rootView, chevron,
          productNutritionIngredientsHeader, productNutritionIngredientsTile);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
