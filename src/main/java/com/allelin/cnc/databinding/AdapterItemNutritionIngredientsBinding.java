/*
 * Collects the divider, description and title views of the ingredients layout into one object, so
 * an adapter can set text without repeated lookups. inflate creates the root detached, optionally
 * adds it to the parent, and hands it to bind. bind runs three lookups in a fixed order and either
 * returns a binding holding all three or throws a NullPointerException naming the first id it
 * could not find.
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
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterItemNutritionIngredientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LDTextView ingredientsDescription;

  @NonNull
  public final LDTextView ingredientsTitle;

  private AdapterItemNutritionIngredientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LDTextView ingredientsDescription,
      @NonNull LDTextView ingredientsTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ingredientsDescription = ingredientsDescription;
    this.ingredientsTitle = ingredientsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNutritionIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNutritionIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false; the parent only lends layout params. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.adapter_item_nutrition_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNutritionIngredientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order of divider, description, then title decides the reported id: with
      // description and title both missing, the message names ingredients_description.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      LDTextView ingredientsDescription = rootView.findViewById(R.id.ingredients_description);
      if (ingredientsDescription == null) {
        id = R.id.ingredients_description;
        break missingId;
      }

      LDTextView ingredientsTitle = rootView.findViewById(R.id.ingredients_title);
      if (ingredientsTitle == null) {
        id = R.id.ingredients_title;
        break missingId;
      }

      return new AdapterItemNutritionIngredientsBinding((ConstraintLayout) rootView, divider,
          ingredientsDescription, ingredientsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
