/*
 * Wraps the widget_spinner_dropdown layout, whose root is a MaxHeightNestedScrollView, and exposes
 * one child LinearLayout under the field name root. The inflate overloads build the layout and
 * call bind. bind needs only a single lookup, so it checks it directly and throws a
 * NullPointerException naming the id when the view is absent.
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
import com.allelin.common.ui.MaxHeightNestedScrollView;

public final class WidgetSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final MaxHeightNestedScrollView rootView;

  /**
   * The LinearLayout found under R.id.root. getRoot instead returns the scroll view that was
   * passed to bind.
   */
  @NonNull
  public final LinearLayout root;

  private WidgetSpinnerDropdownBinding(@NonNull MaxHeightNestedScrollView rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public MaxHeightNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the scroll view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.widget_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSpinnerDropdownBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block, and the id check happens inline.
    int id = R.id.root;
    LinearLayout root = rootView.findViewById(id);
    if (root == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the child is found, so a root that is not a
    // MaxHeightNestedScrollView fails here with a ClassCastException.
    return new WidgetSpinnerDropdownBinding((MaxHeightNestedScrollView) rootView, root);
  }
}
