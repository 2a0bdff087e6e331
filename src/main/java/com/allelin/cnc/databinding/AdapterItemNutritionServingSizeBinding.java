/*
 * Binds the serving size block of the nutrition layout: two amount-per-serving text views, a
 * divider and a top nutrient title, under a LinearLayout root. Both inflate overloads end in bind,
 * which checks the four ids in declaration order and breaks out on the first missing one. Either a
 * fully populated binding is returned or a NullPointerException naming one resource is thrown.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class AdapterItemNutritionServingSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDTextView amountPerServingDailyValueTextView;

  @NonNull
  public final LDTextView amountPerServingTextView;

  /**
   * Declared as plain View; only its presence is checked, not its widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LDTextView topNutrientTitle;

  private AdapterItemNutritionServingSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LDTextView amountPerServingDailyValueTextView,
      @NonNull LDTextView amountPerServingTextView, @NonNull View divider,
      @NonNull LDTextView topNutrientTitle) {
    this.rootView = rootView;
    this.amountPerServingDailyValueTextView = amountPerServingDailyValueTextView;
    this.amountPerServingTextView = amountPerServingTextView;
    this.divider = divider;
    this.topNutrientTitle = topNutrientTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNutritionServingSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNutritionServingSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater; true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_item_nutrition_serving_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNutritionServingSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First in the check order, so if several views are missing and this one is among them, this
      // one is reported.
      LDTextView amountPerServingDailyValueTextView = rootView.findViewById(R.id.amount_per_serving_daily_value_text_view);
      if (amountPerServingDailyValueTextView == null) {
        id = R.id.amount_per_serving_daily_value_text_view;
        break missingId;
      }

      LDTextView amountPerServingTextView = rootView.findViewById(R.id.amount_per_serving_text_view);
      if (amountPerServingTextView == null) {
        id = R.id.amount_per_serving_text_view;
        break missingId;
      }

      // Uses the same divider id as AdapterItemNutritionIngredientsBinding. findViewById searches
      // only this root's own subtree, so the two layouts do not clash.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      LDTextView topNutrientTitle = rootView.findViewById(R.id.top_nutrient_title);
      if (topNutrientTitle == null) {
        id = R.id.top_nutrient_title;
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is a different
      // type.
      return new AdapterItemNutritionServingSizeBinding((LinearLayout) rootView,
          amountPerServingDailyValueTextView, amountPerServingTextView, divider, topNutrientTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
