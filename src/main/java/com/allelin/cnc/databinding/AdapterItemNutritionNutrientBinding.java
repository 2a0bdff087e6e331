/*
 * Binds one nutrient row of the nutrition layout, exposing the gram amount, percentage and title
 * text views. bind finds each view by id under the root, and the binding exists only once all
 * three are found, so callers can use the fields without null checks. The first absent view aborts
 * with a NullPointerException whose message carries that view's resource name.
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

public final class AdapterItemNutritionNutrientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView nutrientInGram;

  @NonNull
  public final LDTextView nutrientPercentage;

  @NonNull
  public final LDTextView nutrientTitle;

  private AdapterItemNutritionNutrientBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView nutrientInGram, @NonNull LDTextView nutrientPercentage,
      @NonNull LDTextView nutrientTitle) {
    this.rootView = rootView;
    this.nutrientInGram = nutrientInGram;
    this.nutrientPercentage = nutrientPercentage;
    this.nutrientTitle = nutrientTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNutritionNutrientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNutritionNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; when attachToParent is true the root is added afterwards, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_item_nutrition_nutrient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNutritionNutrientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first of the three, so a row missing every view reports nutrient_in_gram.
      LDTextView nutrientInGram = rootView.findViewById(R.id.nutrient_in_gram);
      if (nutrientInGram == null) {
        id = R.id.nutrient_in_gram;
        break missingId;
      }

      LDTextView nutrientPercentage = rootView.findViewById(R.id.nutrient_percentage);
      if (nutrientPercentage == null) {
        id = R.id.nutrient_percentage;
        break missingId;
      }

      // Reached only when the gram and percentage views were both found.
      LDTextView nutrientTitle = rootView.findViewById(R.id.nutrient_title);
      if (nutrientTitle == null) {
        id = R.id.nutrient_title;
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; a root of another type throws
      // ClassCastException.
      return new AdapterItemNutritionNutrientBinding((ConstraintLayout) rootView, nutrientInGram,
          nutrientPercentage, nutrientTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message; this line is
    // reached only through break missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
