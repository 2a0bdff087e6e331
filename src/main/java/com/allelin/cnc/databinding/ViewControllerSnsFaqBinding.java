/*
 * Gives typed access to the SNS FAQ layout's LinearLayout container and its footer title and
 * subtitle texts. The inflate methods end in bind, which checks the three required children in
 * order and throws before building anything if one is absent, so a returned binding holds only
 * non-null references.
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
import com.allelin.common.ui.widget.LDTextView;

public final class ViewControllerSnsFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout snsFaqsContainer;

  @NonNull
  public final LDTextView tvSnsFooterSubtitle;

  @NonNull
  public final LDTextView tvSnsFooterTitle;

  private ViewControllerSnsFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout snsFaqsContainer, @NonNull LDTextView tvSnsFooterSubtitle,
      @NonNull LDTextView tvSnsFooterTitle) {
    this.rootView = rootView;
    this.snsFaqsContainer = snsFaqsContainer;
    this.tvSnsFooterSubtitle = tvSnsFooterSubtitle;
    this.tvSnsFooterTitle = tvSnsFooterTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerSnsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerSnsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand below keeps the returned
    // root as the layout itself; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_controller_sns_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerSnsFaqBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so on a break it names the first missing view; for
    // example, a layout lacking only tv_sns_footer_title breaks at the third check with that ID.
    missingId: {
      id = R.id.sns_faqs_container;
      LinearLayout snsFaqsContainer = rootView.findViewById(id);
      if (snsFaqsContainer == null) {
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

      // The cast assumes the layout root is a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new ViewControllerSnsFaqBinding((CoordinatorLayout) rootView, snsFaqsContainer,
          tvSnsFooterSubtitle, tvSnsFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
