/*
 * Gives typed access to an alert layout whose top-level view is a ConstraintLayout holding one
 * button. inflate builds the layout detached, adds it to parent only when asked, and binds the new
 * view. bind requires the button and only then casts the root.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public final class ViewBrowseOnlyAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDButton browseOnlyAlertChangeLocationButton;

  private ViewBrowseOnlyAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDButton browseOnlyAlertChangeLocationButton) {
    this.rootView = rootView;
    this.browseOnlyAlertChangeLocationButton = browseOnlyAlertChangeLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowseOnlyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrowseOnlyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_browse_only_alert, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrowseOnlyAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.browse_only_alert_change_location_button;
      LDButton browseOnlyAlertChangeLocationButton = rootView.findViewById(id);
      if (browseOnlyAlertChangeLocationButton == null) {
        break missingId;
      }

      // The cast sits after the button lookup, so a non-ConstraintLayout root that lacks the
      // button reports the missing button rather than a ClassCastException.
      return new ViewBrowseOnlyAlertBinding((ConstraintLayout) rootView,
          browseOnlyAlertChangeLocationButton);
    }
    // Only the button lookup can break out, so the message always names
    // browse_only_alert_change_location_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
