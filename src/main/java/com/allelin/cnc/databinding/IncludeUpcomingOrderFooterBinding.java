/*
 * Gives typed access to the two text views of the upcoming-order footer, whose root is a
 * ConstraintLayout. Inflation and binding are split so that a view that is already inflated can be
 * passed straight to bind. bind returns a binding only when both ids resolve; otherwise it throws
 * NullPointerException carrying the resource name of the first id it could not find.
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
import com.allelin.common.ui.widget.LDTextView;

public final class IncludeUpcomingOrderFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView upcomingOrderFooterSubtitle;

  @NonNull
  public final LDTextView upcomingOrderFooterTitle;

  private IncludeUpcomingOrderFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView upcomingOrderFooterSubtitle,
      @NonNull LDTextView upcomingOrderFooterTitle) {
    this.rootView = rootView;
    this.upcomingOrderFooterSubtitle = upcomingOrderFooterSubtitle;
    this.upcomingOrderFooterTitle = upcomingOrderFooterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUpcomingOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUpcomingOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the returned view is the
    // footer root that bind expects; attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_upcoming_order_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUpcomingOrderFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run subtitle first, then title: if both are absent, the message names
    // upcoming_order_footer_subtitle, and the title is never searched.
    missingId: {
      id = R.id.upcoming_order_footer_subtitle;
      LDTextView upcomingOrderFooterSubtitle = rootView.findViewById(id);
      if (upcomingOrderFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.upcoming_order_footer_title;
      LDTextView upcomingOrderFooterTitle = rootView.findViewById(id);
      if (upcomingOrderFooterTitle == null) {
        break missingId;
      }

      // The root is cast here rather than in the signature, so a view of another type passes every
      // lookup and then fails with ClassCastException.
      return new IncludeUpcomingOrderFooterBinding((ConstraintLayout) rootView,
          upcomingOrderFooterSubtitle, upcomingOrderFooterTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message; the
    // exception type stays NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
