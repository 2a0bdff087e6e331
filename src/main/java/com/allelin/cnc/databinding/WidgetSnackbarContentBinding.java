/*
 * Builds widget_snackbar_content and exposes its action button and title under a ConstraintLayout
 * root. The one-argument inflate delegates to the three-argument one, which always ends in bind;
 * bind checks the two IDs in order and throws naming the first one absent.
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
import com.allelin.common.ui.widget.LDTextView;

public final class WidgetSnackbarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDButton snackbarAction;

  @NonNull
  public final LDTextView snackbarTitle;

  private WidgetSnackbarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDButton snackbarAction, @NonNull LDTextView snackbarTitle) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarTitle = snackbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSnackbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnackbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent decides afterwards and needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.widget_snackbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSnackbarContentBinding bind(@NonNull View rootView) {
    int id;
    // The action is checked before the title, so a tree missing both reports snackbar_action.
    missingId: {
      id = R.id.snackbar_action;
      LDButton snackbarAction = rootView.findViewById(id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_title;
      LDTextView snackbarTitle = rootView.findViewById(id);
      if (snackbarTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new WidgetSnackbarContentBinding((ConstraintLayout) rootView, snackbarAction,
          snackbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
