/*
 * Binds the feedback types layout, a ConstraintLayout root with six LDToggleButtons and one
 * Guideline, to final typed fields. Both inflate methods end in bind, which looks up the seven
 * children by ID in a fixed order and throws on the first missing one. The binding is only
 * constructed once every lookup has succeeded, so each field is non-null.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDToggleButton;

public final class IncludeFeedbackTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names join the two digits of the layout ID. This one maps to feedback_issue_1_1, and
   * feedbackIssue12 maps to feedback_issue_1_2, not to a twelfth item.
   */
  @NonNull
  public final LDToggleButton feedbackIssue11;

  @NonNull
  public final LDToggleButton feedbackIssue12;

  @NonNull
  public final LDToggleButton feedbackIssue21;

  @NonNull
  public final LDToggleButton feedbackIssue22;

  @NonNull
  public final LDToggleButton feedbackIssue31;

  @NonNull
  public final LDToggleButton feedbackIssue32;

  /**
   * Looked up and checked like the buttons, so removing this Guideline from the layout makes bind
   * throw, even though it is a layout helper rather than a visible control.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Private, so bind is the only path to an instance and the only place the non-null checks
   * happen.
   */
  private IncludeFeedbackTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDToggleButton feedbackIssue11, @NonNull LDToggleButton feedbackIssue12,
      @NonNull LDToggleButton feedbackIssue21, @NonNull LDToggleButton feedbackIssue22,
      @NonNull LDToggleButton feedbackIssue31, @NonNull LDToggleButton feedbackIssue32,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.feedbackIssue11 = feedbackIssue11;
    this.feedbackIssue12 = feedbackIssue12;
    this.feedbackIssue21 = feedbackIssue21;
    this.feedbackIssue22 = feedbackIssue22;
    this.feedbackIssue31 = feedbackIssue31;
    this.feedbackIssue32 = feedbackIssue32;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFeedbackTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFeedbackTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so the inflater returns the ConstraintLayout rather than the
    // parent. A given parent only supplies layout params, and addView attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_feedback_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFeedbackTypesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The buttons are checked row by row, as 1_1, 1_2, 2_1 and so on, with the guideline last.
      // With feedback_issue_2_2 and guideline both absent, the message names feedback_issue_2_2.
      id = R.id.feedback_issue_1_1;
      LDToggleButton feedbackIssue11 = rootView.findViewById(id);
      if (feedbackIssue11 == null) {
        break missingId;
      }

      id = R.id.feedback_issue_1_2;
      LDToggleButton feedbackIssue12 = rootView.findViewById(id);
      if (feedbackIssue12 == null) {
        break missingId;
      }

      id = R.id.feedback_issue_2_1;
      LDToggleButton feedbackIssue21 = rootView.findViewById(id);
      if (feedbackIssue21 == null) {
        break missingId;
      }

      id = R.id.feedback_issue_2_2;
      LDToggleButton feedbackIssue22 = rootView.findViewById(id);
      if (feedbackIssue22 == null) {
        break missingId;
      }

      id = R.id.feedback_issue_3_1;
      LDToggleButton feedbackIssue31 = rootView.findViewById(id);
      if (feedbackIssue31 == null) {
        break missingId;
      }

      id = R.id.feedback_issue_3_2;
      LDToggleButton feedbackIssue32 = rootView.findViewById(id);
      if (feedbackIssue32 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even when all
      // seven children are present.
      return new IncludeFeedbackTypesBinding((ConstraintLayout) rootView, feedbackIssue11,
          feedbackIssue12, feedbackIssue21, feedbackIssue22, feedbackIssue31, feedbackIssue32,
          guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
