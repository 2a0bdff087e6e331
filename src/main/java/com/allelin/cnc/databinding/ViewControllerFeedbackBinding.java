/*
 * Maps the feedback screen's layout to typed fields, so callers reach its rating bar, comment box,
 * date, message texts and buttons without repeated lookups. Either inflate method builds
 * view_controller_feedback and passes its root to bind, which can also be called on a view
 * inflated elsewhere. bind looks up fourteen views in a fixed order and wraps the included
 * feedback_issues subtree in its own binding. It constructs the object only when every lookup
 * succeeds, and otherwise throws naming the first absent ID.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDConstraintLayout;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDRatingBar;
import com.allelin.common.ui.widget.LDTextView;

/**
 * Every field is final and set once by the private constructor, so binding a newly inflated tree
 * needs a new instance.
 */
public final class ViewControllerFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout feedbackComment;

  @NonNull
  public final LDConstraintLayout feedbackContent;

  @NonNull
  public final LDTextView feedbackDate;

  @NonNull
  public final LDEditText feedbackExperienceExtraComment;

  @NonNull
  public final LDTextView feedbackExperienceExtraCommentCount;

  @NonNull
  public final LDTextView feedbackExperienceExtraHeader;

  @NonNull
  public final LDTextView feedbackExperienceExtraTitle;

  @NonNull
  public final LDTextView feedbackExperienceMessage;

  @NonNull
  public final LDButton feedbackExperienceSubmit;

  @NonNull
  public final LDTextView feedbackExperienceTitle;

  /**
   * Holds the nested binding for the included layout rather than its root view, so the included
   * children are reached through this object.
   */
  @NonNull
  public final IncludeFeedbackTypesBinding feedbackIssues;

  @NonNull
  public final LDButton feedbackRateAppStore;

  @NonNull
  public final LDButton feedbackRateAppStoreNotNow;

  @NonNull
  public final LDRatingBar feedbackRating;

  private ViewControllerFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout feedbackComment, @NonNull LDConstraintLayout feedbackContent,
      @NonNull LDTextView feedbackDate, @NonNull LDEditText feedbackExperienceExtraComment,
      @NonNull LDTextView feedbackExperienceExtraCommentCount,
      @NonNull LDTextView feedbackExperienceExtraHeader,
      @NonNull LDTextView feedbackExperienceExtraTitle,
      @NonNull LDTextView feedbackExperienceMessage, @NonNull LDButton feedbackExperienceSubmit,
      @NonNull LDTextView feedbackExperienceTitle, @NonNull IncludeFeedbackTypesBinding feedbackIssues,
      @NonNull LDButton feedbackRateAppStore, @NonNull LDButton feedbackRateAppStoreNotNow,
      @NonNull LDRatingBar feedbackRating) {
    this.rootView = rootView;
    this.feedbackComment = feedbackComment;
    this.feedbackContent = feedbackContent;
    this.feedbackDate = feedbackDate;
    this.feedbackExperienceExtraComment = feedbackExperienceExtraComment;
    this.feedbackExperienceExtraCommentCount = feedbackExperienceExtraCommentCount;
    this.feedbackExperienceExtraHeader = feedbackExperienceExtraHeader;
    this.feedbackExperienceExtraTitle = feedbackExperienceExtraTitle;
    this.feedbackExperienceMessage = feedbackExperienceMessage;
    this.feedbackExperienceSubmit = feedbackExperienceSubmit;
    this.feedbackExperienceTitle = feedbackExperienceTitle;
    this.feedbackIssues = feedbackIssues;
    this.feedbackRateAppStore = feedbackRateAppStore;
    this.feedbackRateAppStoreNotNow = feedbackRateAppStoreNotNow;
    this.feedbackRating = feedbackRating;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent still supplies layout params for the
    // root, while inflating with true would return the parent instead of the new root that bind
    // casts.
    View root = inflater.inflate(R.layout.view_controller_feedback, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it; the
      // root is added before bind runs, so it stays in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before every lookup, so after a break it still names the view that was not
    // found; the success path returns inside the block, so the lines after it run only on a failed
    // lookup.
    missingId: {
      id = R.id.feedback_comment;
      // findViewById searches the root and its descendants and is generic, so a view with this ID
      // but another class throws ClassCastException here rather than taking the missing-ID path.
      ConstraintLayout feedbackComment = rootView.findViewById(id);
      if (feedbackComment == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      LDConstraintLayout feedbackContent = rootView.findViewById(id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_date;
      LDTextView feedbackDate = rootView.findViewById(id);
      if (feedbackDate == null) {
        break missingId;
      }

      id = R.id.feedback_experience_extra_comment;
      LDEditText feedbackExperienceExtraComment = rootView.findViewById(id);
      if (feedbackExperienceExtraComment == null) {
        break missingId;
      }

      id = R.id.feedback_experience_extra_comment_count;
      LDTextView feedbackExperienceExtraCommentCount = rootView.findViewById(id);
      if (feedbackExperienceExtraCommentCount == null) {
        break missingId;
      }

      id = R.id.feedback_experience_extra_header;
      LDTextView feedbackExperienceExtraHeader = rootView.findViewById(id);
      if (feedbackExperienceExtraHeader == null) {
        break missingId;
      }

      id = R.id.feedback_experience_extra_title;
      LDTextView feedbackExperienceExtraTitle = rootView.findViewById(id);
      if (feedbackExperienceExtraTitle == null) {
        break missingId;
      }

      id = R.id.feedback_experience_message;
      LDTextView feedbackExperienceMessage = rootView.findViewById(id);
      if (feedbackExperienceMessage == null) {
        break missingId;
      }

      id = R.id.feedback_experience_submit;
      LDButton feedbackExperienceSubmit = rootView.findViewById(id);
      if (feedbackExperienceSubmit == null) {
        break missingId;
      }

      id = R.id.feedback_experience_title;
      LDTextView feedbackExperienceTitle = rootView.findViewById(id);
      if (feedbackExperienceTitle == null) {
        break missingId;
      }

      id = R.id.feedback_issues;
      // The included layout's root is taken as a plain View and passed to
      // IncludeFeedbackTypesBinding.bind, which builds the nested binding from it.
      View feedbackIssues = rootView.findViewById(id);
      if (feedbackIssues == null) {
        break missingId;
      }
      // This nested binding is built before the last three lookups; if one of them fails it is
      // discarded and nothing is returned.
      IncludeFeedbackTypesBinding binding_feedbackIssues = IncludeFeedbackTypesBinding.bind(feedbackIssues);

      id = R.id.feedback_rate_app_store;
      LDButton feedbackRateAppStore = rootView.findViewById(id);
      if (feedbackRateAppStore == null) {
        break missingId;
      }

      id = R.id.feedback_rate_app_store_not_now;
      LDButton feedbackRateAppStoreNotNow = rootView.findViewById(id);
      if (feedbackRateAppStoreNotNow == null) {
        break missingId;
      }

      id = R.id.feedback_rating;
      LDRatingBar feedbackRating = rootView.findViewById(id);
      if (feedbackRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CoordinatorLayout,
      // even when every child was found.
      return new ViewControllerFeedbackBinding((CoordinatorLayout) rootView, feedbackComment,
          feedbackContent, feedbackDate, feedbackExperienceExtraComment,
          feedbackExperienceExtraCommentCount, feedbackExperienceExtraHeader,
          feedbackExperienceExtraTitle, feedbackExperienceMessage, feedbackExperienceSubmit,
          feedbackExperienceTitle, binding_feedbackIssues, feedbackRateAppStore,
          feedbackRateAppStoreNotNow, feedbackRating);
    }
    // Example: if feedback_date is absent, the two earlier lookups pass, id stays
    // R.id.feedback_date, and the message ends with its package:type/entry resource name; only the
    // first absent view in order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
