/*
 * Binds the view_controller_two_step_verification layout to typed fields for its title, body and
 * manage button. inflate creates the view tree and hands its root to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one absent; the root itself
 * must be a CoordinatorLayout.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerTwoStepVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDTextView twoStepBody;

  @NonNull
  public final LDButton twoStepManage;

  @NonNull
  public final LDTextView twoStepTitle;

  private ViewControllerTwoStepVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDTextView twoStepBody, @NonNull LDButton twoStepManage,
      @NonNull LDTextView twoStepTitle) {
    this.rootView = rootView;
    this.twoStepBody = twoStepBody;
    this.twoStepManage = twoStepManage;
    this.twoStepTitle = twoStepTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerTwoStepVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent. Nothing is attached, so the caller must place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerTwoStepVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so bind receives the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_controller_two_step_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerTwoStepVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.two_step_body;
      LDTextView twoStepBody = rootView.findViewById(id);
      if (twoStepBody == null) {
        break missingId;
      }

      id = R.id.two_step_manage;
      LDButton twoStepManage = rootView.findViewById(id);
      if (twoStepManage == null) {
        break missingId;
      }

      id = R.id.two_step_title;
      LDTextView twoStepTitle = rootView.findViewById(id);
      if (twoStepTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a CoordinatorLayout. The two LDTextView
      // arguments must stay in body, title order to match the constructor.
      return new ViewControllerTwoStepVerificationBinding((CoordinatorLayout) rootView, twoStepBody,
          twoStepManage, twoStepTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
