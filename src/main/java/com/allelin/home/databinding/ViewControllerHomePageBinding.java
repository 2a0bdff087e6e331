/*
 * Wraps the CoordinatorLayout at the root of the view_controller_home_page layout so callers get
 * it already typed. Both inflate overloads build the view tree and pass it to bind, which only
 * checks the root and casts it, because this binding holds no child views.
 */
package com.allelin.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.home.R;

public final class ViewControllerHomePageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ViewControllerHomePageBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it; attaching
    // happens below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerHomePageBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView, and casting null succeeds, so this explicit check is
    // what keeps a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CoordinatorLayout.
    return new ViewControllerHomePageBinding((CoordinatorLayout) rootView);
  }
}
