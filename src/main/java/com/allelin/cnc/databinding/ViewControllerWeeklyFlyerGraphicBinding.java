/*
 * Binds the view_controller_weekly_flyer_graphic layout, giving typed access to its containers,
 * loading and no-results views, and an included date section. bind finds each required child in
 * order and throws a NullPointerException naming the first missing id. The included section is not
 * kept as a raw view: it is passed to IncludeWeeklyFlyerSelectedDateBinding.bind, and the field
 * holds that nested binding. The root must be a CoordinatorLayout.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.view.product.ProductNoResults;

public final class ViewControllerWeeklyFlyerGraphicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accessibilityView;

  @NonNull
  public final LDLoadingView loadingView;

  @NonNull
  public final ProductNoResults noProductsView;

  @NonNull
  public final FrameLayout weeklyFlyerContainer;

  /**
   * Nested binding for the included section, so its children are reached through this field rather
   * than through findViewById on the root.
   */
  @NonNull
  public final IncludeWeeklyFlyerSelectedDateBinding weeklyFlyerSelectedDate;

  private ViewControllerWeeklyFlyerGraphicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accessibilityView, @NonNull LDLoadingView loadingView,
      @NonNull ProductNoResults noProductsView, @NonNull FrameLayout weeklyFlyerContainer,
      @NonNull IncludeWeeklyFlyerSelectedDateBinding weeklyFlyerSelectedDate) {
    this.rootView = rootView;
    this.accessibilityView = accessibilityView;
    this.loadingView = loadingView;
    this.noProductsView = noProductsView;
    this.weeklyFlyerContainer = weeklyFlyerContainer;
    this.weeklyFlyerSelectedDate = weeklyFlyerSelectedDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerWeeklyFlyerGraphicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerWeeklyFlyerGraphicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout root. addView attaches it only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_weekly_flyer_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerWeeklyFlyerGraphicBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the view that was missing, which is reported after the block.
    missingId: {
      id = R.id.accessibility_view;
      LinearLayout accessibilityView = rootView.findViewById(id);
      if (accessibilityView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LDLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_products_view;
      ProductNoResults noProductsView = rootView.findViewById(id);
      if (noProductsView == null) {
        break missingId;
      }

      id = R.id.weekly_flyer_container;
      FrameLayout weeklyFlyerContainer = rootView.findViewById(id);
      if (weeklyFlyerContainer == null) {
        break missingId;
      }

      id = R.id.weekly_flyer_selected_date;
      // Looked up as a plain View because only its existence is checked here. Its typed children
      // are resolved by the nested bind call.
      View weeklyFlyerSelectedDate = rootView.findViewById(id);
      if (weeklyFlyerSelectedDate == null) {
        break missingId;
      }
      // Runs only after the included root was found. Any exception thrown by the nested bind
      // propagates out of this method before a binding is constructed.
      IncludeWeeklyFlyerSelectedDateBinding binding_weeklyFlyerSelectedDate = IncludeWeeklyFlyerSelectedDateBinding.bind(weeklyFlyerSelectedDate);

      // Throws a ClassCastException if the root is not a CoordinatorLayout.
      return new ViewControllerWeeklyFlyerGraphicBinding((CoordinatorLayout) rootView,
          accessibilityView, loadingView, noProductsView, weeklyFlyerContainer,
          binding_weeklyFlyerSelectedDate);
    }
    // Resource name of the id left set by the failed lookup, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
