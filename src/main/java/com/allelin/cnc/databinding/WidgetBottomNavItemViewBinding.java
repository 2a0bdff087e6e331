/*
 * Binds the bottom navigation item layout, whose views are inflated directly into a
 * caller-supplied parent. inflate adds the views to that parent and binds against it, so getRoot
 * returns the parent. bind then finds the highlight bar, image and label among the parent's
 * descendants. Only the two-argument inflate exists, and it requires the parent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDBackgroundView;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetBottomNavItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LDBackgroundView highlightBar;

  @NonNull
  public final LDImageView image;

  @NonNull
  public final LDTextView label;

  private WidgetBottomNavItemViewBinding(@NonNull View rootView,
      @NonNull LDBackgroundView highlightBar, @NonNull LDImageView image,
      @NonNull LDTextView label) {
    this.rootView = rootView;
    this.highlightBar = highlightBar;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomNavItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so null is rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated views are attached to parent, and
    // the parent is what bind receives.
    inflater.inflate(R.layout.widget_bottom_nav_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBottomNavItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order highlight bar, image, label; the first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.highlight_bar;
      LDBackgroundView highlightBar = rootView.findViewById(id);
      if (highlightBar == null) {
        break missingId;
      }

      id = R.id.image;
      LDImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      LDTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new WidgetBottomNavItemViewBinding(rootView, highlightBar, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
