/*
 * Binds an empty-state layout with a title, a subtitle and one call-to-action button under a
 * ConstraintLayout root. Callers inflate a fresh copy or bind a view they already have; either way
 * bind is the single place where the views are found. A binding is returned only when all three
 * ids resolve, and the first one missing is named in a NullPointerException.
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

public final class SingleCtaEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDButton emptyStateExploreCta;

  @NonNull
  public final LDTextView emptyStateSubtitle;

  @NonNull
  public final LDTextView emptyStateTitle;

  private SingleCtaEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDButton emptyStateExploreCta, @NonNull LDTextView emptyStateSubtitle,
      @NonNull LDTextView emptyStateTitle) {
    this.rootView = rootView;
    this.emptyStateExploreCta = emptyStateExploreCta;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateTitle = emptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCtaEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCtaEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params and returns
    // the root itself, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_cta_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCtaEmptyStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run button, subtitle, title; a break leaves id at the failed one, so an absent
    // subtitle is reported even when the title is also absent.
    missingId: {
      id = R.id.empty_state_explore_cta;
      LDButton emptyStateExploreCta = rootView.findViewById(id);
      if (emptyStateExploreCta == null) {
        break missingId;
      }

      id = R.id.empty_state_subtitle;
      LDTextView emptyStateSubtitle = rootView.findViewById(id);
      if (emptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      LDTextView emptyStateTitle = rootView.findViewById(id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException after all three
      // lookups.
      return new SingleCtaEmptyStateBinding((ConstraintLayout) rootView, emptyStateExploreCta,
          emptyStateSubtitle, emptyStateTitle);
    }
    // Only one id is ever reported per failure, so fixing one missing view can reveal the next on
    // a later call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
