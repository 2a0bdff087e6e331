/*
 * Binds the view_choose_fulfillment_method layout to typed view references for a screen with an
 * app bar, a tab layout, a toolbar and a ViewPager2. The inflate overloads build the view tree and
 * pass it to bind. bind finds every required child by ID and either returns a binding holding them
 * all or throws, naming the first one missing. So a constructed binding never holds a null field.
 */
package com.allelin.pcxfulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.allelin.pcxfulfillment.R;

public final class ViewChooseFulfillmentMethodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Not found by ID: bind casts the root view itself, so root and rootView are the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PcExpressToolbar toolbar;

  private ViewChooseFulfillmentMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewPager2 pager, @NonNull CoordinatorLayout root,
      @NonNull TabLayout tabLayout, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.pager = pager;
    this.root = root;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseFulfillmentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseFulfillmentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of layout parameters. Adding happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_choose_fulfillment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseFulfillmentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view. For
    // example, with appbar found but pager absent, the message names the pager resource.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Only a cast, so it cannot reach the missing-view path; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = (PcExpressToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewChooseFulfillmentMethodBinding((CoordinatorLayout) rootView, appbar, pager,
          root, tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
