/*
 * Binds the For You screen layout: a tab layout and a ViewPager under a CoordinatorLayout root.
 * inflate builds view_controller_for_you and passes its root to bind, which finds both views and
 * returns a binding holding them, or throws naming the first one it could not find. The binding
 * only stores the references; this class does not connect the tabs to the pager.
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

public final class ViewControllerForYouBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDAppBarTabLayout forYouTabLayout;

  @NonNull
  public final ViewPager forYouViewPager;

  private ViewControllerForYouBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDAppBarTabLayout forYouTabLayout, @NonNull ViewPager forYouViewPager) {
    this.rootView = rootView;
    this.forYouTabLayout = forYouTabLayout;
    this.forYouViewPager = forYouViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a parent and stays detached until
    // the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerForYouBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The tab layout is checked first, so if both views are absent the error names
      // for_you_tab_layout.
      id = R.id.for_you_tab_layout;
      LDAppBarTabLayout forYouTabLayout = rootView.findViewById(id);
      if (forYouTabLayout == null) {
        break missingId;
      }

      id = R.id.for_you_view_pager;
      ViewPager forYouViewPager = rootView.findViewById(id);
      if (forYouViewPager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException after both
      // lookups have succeeded.
      return new ViewControllerForYouBinding((CoordinatorLayout) rootView, forYouTabLayout,
          forYouViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
