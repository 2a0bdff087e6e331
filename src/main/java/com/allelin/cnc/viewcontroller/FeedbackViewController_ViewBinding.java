/*
 * Fills FeedbackViewController's annotated view fields by looking up each id in the given root
 * view and checking its type. unbind() later clears them all. The ids and field names here must
 * match the BindView and BindViews annotations on the controller.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDToggleButton;

public class FeedbackViewController_ViewBinding implements Unbinder {
  /**
   * Holds the controller whose fields were filled; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private FeedbackViewController target;

  @UiThread
  public FeedbackViewController_ViewBinding(FeedbackViewController target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, and the quoted field name appears
    // in the error message.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.feedback_date, "field 'dateTextView'", LDTextView.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.feedback_experience_title, "field 'headerTextView'", LDTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.feedback_rating, "field 'ratingBar'", RatingBar.class);
    target.subHeaderTextView = Utils.findRequiredViewAsType(source, R.id.feedback_experience_message, "field 'subHeaderTextView'", LDTextView.class);
    target.extraHeaderTextView = Utils.findRequiredViewAsType(source, R.id.feedback_experience_extra_header, "field 'extraHeaderTextView'", LDTextView.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.feedback_experience_extra_comment, "field 'commentEditText'", LDEditText.class);
    target.counterTextView = Utils.findRequiredViewAsType(source, R.id.feedback_experience_extra_comment_count, "field 'counterTextView'", LDTextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.feedback_experience_submit, "field 'submitButton'", LDButton.class);
    target.rateInAppStoreButton = Utils.findRequiredViewAsType(source, R.id.feedback_rate_app_store, "field 'rateInAppStoreButton'", LDButton.class);
    target.doNotRateInAppStoreButton = Utils.findRequiredViewAsType(source, R.id.feedback_rate_app_store_not_now, "field 'doNotRateInAppStoreButton'", LDButton.class);
    target.issuesView = Utils.findRequiredViewAsType(source, R.id.feedback_issues, "field 'issuesView'", ViewGroup.class);
    target.commentViewGroup = Utils.findRequiredViewAsType(source, R.id.feedback_comment, "field 'commentViewGroup'", ViewGroup.class);
    // The list keeps the same order as the BindViews ids, and the controller relies on that order
    // for index-based tag mapping.
    target.feedbackButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.feedback_issue_1_1, "field 'feedbackButtons'", LDToggleButton.class),
        Utils.findRequiredViewAsType(source, R.id.feedback_issue_1_2, "field 'feedbackButtons'", LDToggleButton.class),
        Utils.findRequiredViewAsType(source, R.id.feedback_issue_2_1, "field 'feedbackButtons'", LDToggleButton.class),
        Utils.findRequiredViewAsType(source, R.id.feedback_issue_2_2, "field 'feedbackButtons'", LDToggleButton.class),
        Utils.findRequiredViewAsType(source, R.id.feedback_issue_3_1, "field 'feedbackButtons'", LDToggleButton.class),
        Utils.findRequiredViewAsType(source, R.id.feedback_issue_3_2, "field 'feedbackButtons'", LDToggleButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackViewController target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be garbage-collected while the controller lives
    // on.
    target.dateTextView = null;
    target.headerTextView = null;
    target.ratingBar = null;
    target.subHeaderTextView = null;
    target.extraHeaderTextView = null;
    target.commentEditText = null;
    target.counterTextView = null;
    target.submitButton = null;
    target.rateInAppStoreButton = null;
    target.doNotRateInAppStoreButton = null;
    target.issuesView = null;
    target.commentViewGroup = null;
    target.feedbackButtons = null;
  }
}
