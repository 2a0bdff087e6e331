/*
 * Gives typed access to the change-password screen's views. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up every required view by ID and either returns a
 * binding that holds them all or throws an exception naming the first ID it could not find.
 * getRoot returns the outer CoordinatorLayout, which the caller places on screen.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDTextView LDTextView3;

  @NonNull
  public final LDButton changePasswordCta;

  @NonNull
  public final LDInputView changePasswordEt;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view exists.
   */
  private ViewControllerChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDTextView LDTextView3, @NonNull LDButton changePasswordCta,
      @NonNull LDInputView changePasswordEt, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.LDTextView3 = LDTextView3;
    this.changePasswordCta = changePasswordCta;
    this.changePasswordEt = changePasswordEt;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is always done below. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.view_controller_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if change_password_et is absent, the first two lookups succeed and id still holds
    // R.id.change_password_et at the break, so the message names it. linearLayout is then never
    // looked up.
    missingId: {
      id = R.id.LDTextView3;
      LDTextView LDTextView3 = rootView.findViewById(id);
      if (LDTextView3 == null) {
        break missingId;
      }

      id = R.id.change_password_cta;
      LDButton changePasswordCta = rootView.findViewById(id);
      if (changePasswordCta == null) {
        break missingId;
      }

      id = R.id.change_password_et;
      LDInputView changePasswordEt = rootView.findViewById(id);
      if (changePasswordEt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root fails here with
      // a ClassCastException.
      return new ViewControllerChangePasswordBinding((CoordinatorLayout) rootView, LDTextView3,
          changePasswordCta, changePasswordEt, linearLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
