/*
 * Binds a layout whose root is a CoordinatorLayout holding an LDAppBarTabLayout and a ViewPager,
 * and exposes both children as final fields. Either inflate overload builds the view tree and
 * hands it to bind. bind can also be called on a tree that is already inflated. It looks up each
 * child by id in field order and throws a NullPointerException naming the first id it cannot find.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDAppBarTabLayout;

public final class ViewControllerBrowseCategoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDAppBarTabLayout browseCategoriesTabLayout;

  @NonNull
  public final ViewPager browseCategoriesViewPager;

  private ViewControllerBrowseCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDAppBarTabLayout browseCategoriesTabLayout,
      @NonNull ViewPager browseCategoriesViewPager) {
    this.rootView = rootView;
    this.browseCategoriesTabLayout = browseCategoriesTabLayout;
    this.browseCategoriesViewPager = browseCategoriesViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerBrowseCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerBrowseCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added with addView only when asked, while
    // a non-null parent still supplies layout params. A null parent with attachToParent true fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_browse_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerBrowseCategoriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.browse_categories_tab_layout;
      LDAppBarTabLayout browseCategoriesTabLayout = rootView.findViewById(id);
      if (browseCategoriesTabLayout == null) {
        break missingId;
      }

      id = R.id.browse_categories_view_pager;
      ViewPager browseCategoriesViewPager = rootView.findViewById(id);
      if (browseCategoriesViewPager == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a CoordinatorLayout. Any other root type
      // throws ClassCastException, so no binding is created.
      return new ViewControllerBrowseCategoriesBinding((CoordinatorLayout) rootView,
          browseCategoriesTabLayout, browseCategoriesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
