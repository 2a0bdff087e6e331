/*
 * Binds the view_controller_main_navigation_state_open layout, whose root must be a
 * ConstraintLayout. Unlike the main navigation binding, there is no coordinator wrapper: the root
 * view itself serves as mainNavigationRoot. Inflating always goes through bind, which checks the
 * three remaining children in order and throws on the first missing one.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerMainNavigationStateOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainNavigationContentRoot;

  @NonNull
  public final ConstraintLayout mainNavigationRoot;

  @NonNull
  public final FrameLayout popoverContent;

  @NonNull
  public final View popoverDarkTintView;

  /**
   * When built by bind, rootView and mainNavigationRoot refer to the same ConstraintLayout.
   */
  private ViewControllerMainNavigationStateOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainNavigationContentRoot,
      @NonNull ConstraintLayout mainNavigationRoot, @NonNull FrameLayout popoverContent,
      @NonNull View popoverDarkTintView) {
    this.rootView = rootView;
    this.mainNavigationContentRoot = mainNavigationContentRoot;
    this.mainNavigationRoot = mainNavigationRoot;
    this.popoverContent = popoverContent;
    this.popoverDarkTintView = popoverDarkTintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerMainNavigationStateOpenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerMainNavigationStateOpenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_controller_main_navigation_state_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerMainNavigationStateOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so the exception names the first absent child.
    missingId: {
      id = R.id.main_navigation_content_root;
      FrameLayout mainNavigationContentRoot = rootView.findViewById(id);
      if (mainNavigationContentRoot == null) {
        break missingId;
      }

      // The root doubles as mainNavigationRoot. This cast throws ClassCastException before the
      // popover lookups run if the layout root is not a ConstraintLayout.
      ConstraintLayout mainNavigationRoot = (ConstraintLayout) rootView;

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

      return new ViewControllerMainNavigationStateOpenBinding((ConstraintLayout) rootView,
          mainNavigationContentRoot, mainNavigationRoot, popoverContent, popoverDarkTintView);
    }
    // Converts the failing id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
