/*
 * Gives non-null access to the CoordinatorLayout root of the view_controller_product_nutrition
 * layout and to three of its views: an AppBarLayout, a PcExpressToolbar and a RecyclerView.
 * inflate builds the tree and calls bind. bind looks each view up by id in that order and throws
 * naming the first id that resolves to nothing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.cnc.R;

public final class ViewControllerProductNutritionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PcExpressToolbar nutritionToolbar;

  @NonNull
  public final RecyclerView variantRecyclerView;

  private ViewControllerProductNutritionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PcExpressToolbar nutritionToolbar,
      @NonNull RecyclerView variantRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nutritionToolbar = nutritionToolbar;
    this.variantRecyclerView = variantRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerProductNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and false, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerProductNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. addView below attaches the view only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_product_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerProductNutritionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps id in step with each lookup, so a break hands the failing id to the
    // error path.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nutrition_toolbar;
      PcExpressToolbar nutritionToolbar = rootView.findViewById(id);
      if (nutritionToolbar == null) {
        break missingId;
      }

      id = R.id.variant_recycler_view;
      RecyclerView variantRecyclerView = rootView.findViewById(id);
      if (variantRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new ViewControllerProductNutritionBinding((CoordinatorLayout) rootView, appBar,
          nutritionToolbar, variantRecyclerView);
    }
    // Example: with nutrition_toolbar missing, app_bar resolves, the second lookup breaks, and
    // getResourceName turns R.id.nutrition_toolbar into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
