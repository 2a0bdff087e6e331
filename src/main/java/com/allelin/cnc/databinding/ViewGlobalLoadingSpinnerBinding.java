/*
 * Binds a layout made of a `FrameLayout` root and one `LDProgressBar`. `inflate` builds it and
 * `bind` requires the `global_spinner` id, throwing a `NullPointerException` that carries the
 * resource name if that view is absent.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDProgressBar;

public final class ViewGlobalLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LDProgressBar globalSpinner;

  private ViewGlobalLoadingSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull LDProgressBar globalSpinner) {
    this.rootView = rootView;
    this.globalSpinner = globalSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the explicit `addView` does, so `attachToParent` true with
    // a null `parent` fails with `NullPointerException`.
    View root = inflater.inflate(R.layout.view_global_loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalLoadingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.global_spinner;
      LDProgressBar globalSpinner = rootView.findViewById(id);
      if (globalSpinner == null) {
        break missingId;
      }

      // The root must be a `FrameLayout`, or this cast throws `ClassCastException` even though the
      // spinner lookup already succeeded.
      return new ViewGlobalLoadingSpinnerBinding((FrameLayout) rootView, globalSpinner);
    }
    // Only one lookup exists, so `id` here is always `global_spinner`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
