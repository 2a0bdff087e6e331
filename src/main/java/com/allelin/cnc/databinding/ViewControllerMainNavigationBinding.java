/*
 * Binds the view_controller_main_navigation layout: a CoordinatorLayout root holding a main
 * content frame, a ConstraintLayout, a popover content frame and a dark tint view. inflate builds
 * the tree and hands it to bind. bind resolves the children in a fixed order and throws on the
 * first one that is missing.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerMainNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mainNavigationContentRoot;

  @NonNull
  public final ConstraintLayout mainNavigationRoot;

  @NonNull
  public final CoordinatorLayout navigationContentRoot;

  @NonNull
  public final FrameLayout popoverContent;

  @NonNull
  public final View popoverDarkTintView;

  /**
   * Called only from bind, which passes the same object for rootView and navigationContentRoot.
   */
  private ViewControllerMainNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mainNavigationContentRoot,
      @NonNull ConstraintLayout mainNavigationRoot,
      @NonNull CoordinatorLayout navigationContentRoot, @NonNull FrameLayout popoverContent,
      @NonNull View popoverDarkTintView) {
    this.rootView = rootView;
    this.mainNavigationContentRoot = mainNavigationContentRoot;
    this.mainNavigationRoot = mainNavigationRoot;
    this.navigationContentRoot = navigationContentRoot;
    this.popoverContent = popoverContent;
    this.popoverDarkTintView = popoverDarkTintView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is deferred; with attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_controller_main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerMainNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so a break reports the first view that is absent.
    missingId: {
      id = R.id.main_navigation_content_root;
      FrameLayout mainNavigationContentRoot = rootView.findViewById(id);
      if (mainNavigationContentRoot == null) {
        break missingId;
      }

      id = R.id.main_navigation_root;
      ConstraintLayout mainNavigationRoot = rootView.findViewById(id);
      if (mainNavigationRoot == null) {
        break missingId;
      }

      // navigationContentRoot is not looked up but is the root itself, cast to CoordinatorLayout.
      // This step sets no id and cannot take the missing-view path, and getRoot() returns this
      // same object.
      CoordinatorLayout navigationContentRoot = (CoordinatorLayout) rootView;

      id = R.id.popover_content;
      FrameLayout popoverContent = rootView.findViewById(id);
      if (popoverContent == null) {
        break missingId;
      }

      id = R.id.popover_dark_tint_view;
      View popoverDarkTintView = rootView.findViewById(id);
      if (popoverDarkTintView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ViewControllerMainNavigationBinding((CoordinatorLayout) rootView,
          mainNavigationContentRoot, mainNavigationRoot, navigationContentRoot, popoverContent,
          popoverDarkTintView);
    }
    // Builds the message from the resource name of the id that failed, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
