/*
 * Builds the widget_floating_action_button layout and exposes its floating action button and text
 * view as typed fields under a CoordinatorLayout root. Both inflate overloads end in bind, so
 * every path runs the same ID lookups and fails the same way when one is absent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

/**
 * Holds the root and its two child views; instances come only from bind, through the private
 * constructor.
 */
public final class WidgetFloatingActionButtonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LDTextView floatingActionButtonTextView;

  private WidgetFloatingActionButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull LDTextView floatingActionButtonTextView) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButtonTextView = floatingActionButtonTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent decides afterwards, and a true value needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.widget_floating_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatingActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found; a tree holding the button but not the text view reports
    // floating_action_button_text_view.
    missingId: {
      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floating_action_button_text_view;
      LDTextView floatingActionButtonTextView = rootView.findViewById(id);
      if (floatingActionButtonTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, otherwise ClassCastException is
      // thrown.
      return new WidgetFloatingActionButtonBinding((CoordinatorLayout) rootView, floatingActionButton,
          floatingActionButtonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
