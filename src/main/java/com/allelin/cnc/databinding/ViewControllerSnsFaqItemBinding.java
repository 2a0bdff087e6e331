/*
 * Gives typed access to the views of one SNS FAQ item layout: question and answer texts plus a
 * footer title and subtitle. The footer fields look up the same R.id names used by
 * ViewControllerSnsFaqBinding, so both bindings find those views by identical IDs, each in its own
 * layout. inflate always ends in bind, which accepts the root only when all four children are
 * present.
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
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerSnsFaqItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDTextView tvSnsFaqItemAnswer;

  @NonNull
  public final LDTextView tvSnsFaqItemQuestion;

  @NonNull
  public final LDTextView tvSnsFooterSubtitle;

  @NonNull
  public final LDTextView tvSnsFooterTitle;

  private ViewControllerSnsFaqItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDTextView tvSnsFaqItemAnswer, @NonNull LDTextView tvSnsFaqItemQuestion,
      @NonNull LDTextView tvSnsFooterSubtitle, @NonNull LDTextView tvSnsFooterTitle) {
    this.rootView = rootView;
    this.tvSnsFaqItemAnswer = tvSnsFaqItemAnswer;
    this.tvSnsFaqItemQuestion = tvSnsFaqItemQuestion;
    this.tvSnsFooterSubtitle = tvSnsFooterSubtitle;
    this.tvSnsFooterTitle = tvSnsFooterTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSnsFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSnsFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; the view is attached below so that bind
    // gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.view_controller_sns_faq_item, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSnsFaqItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    // Checks run in the order answer, question, subtitle, title; with both footer views missing,
    // the error names tv_sns_footer_subtitle because it is tried first.
    missingId: {
      id = R.id.tv_sns_faq_item_answer;
      LDTextView tvSnsFaqItemAnswer = rootView.findViewById(id);
      if (tvSnsFaqItemAnswer == null) {
        break missingId;
      }

      id = R.id.tv_sns_faq_item_question;
      LDTextView tvSnsFaqItemQuestion = rootView.findViewById(id);
      if (tvSnsFaqItemQuestion == null) {
        break missingId;
      }

      id = R.id.tv_sns_footer_subtitle;
      LDTextView tvSnsFooterSubtitle = rootView.findViewById(id);
      if (tvSnsFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sns_footer_title;
      LDTextView tvSnsFooterTitle = rootView.findViewById(id);
      if (tvSnsFooterTitle == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so the four views may sit at any
      // depth; the root itself must be a CoordinatorLayout for the cast to succeed.
      return new ViewControllerSnsFaqItemBinding((CoordinatorLayout) rootView, tvSnsFaqItemAnswer,
          tvSnsFaqItemQuestion, tvSnsFooterSubtitle, tvSnsFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
