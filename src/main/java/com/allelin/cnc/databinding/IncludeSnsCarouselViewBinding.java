/*
 * Wraps the carousel layout so callers reach its list, close image and indicator row as typed
 * fields. Both inflate paths build the layout and hand its root to bind. bind looks up each child
 * by id and stops with the missing resource name at the first absent one, so a binding exists only
 * once every field is filled.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDImageView;

public final class IncludeSnsCarouselViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final LDImageView closeButton;

  @NonNull
  public final LinearLayout tabIndicatorLayout;

  private IncludeSnsCarouselViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carousel, @NonNull LDImageView closeButton,
      @NonNull LinearLayout tabIndicatorLayout) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.closeButton = closeButton;
    this.tabIndicatorLayout = tabIndicatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSnsCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSnsCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params while still
    // returning the layout root; true would return the parent instead. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_sns_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSnsCarouselViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id holding the id just tried, so the lines after the block name exactly that
    // view; reaching the return means all three lookups succeeded.
    missingId: {
      id = R.id.carousel;
      RecyclerView carousel = rootView.findViewById(id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.close_button;
      LDImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tab_indicator_layout;
      LinearLayout tabIndicatorLayout = rootView.findViewById(id);
      if (tabIndicatorLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // all three ids are found beneath it.
      return new IncludeSnsCarouselViewBinding((ConstraintLayout) rootView, carousel, closeButton,
          tabIndicatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
