/*
 * Wraps the include_home_notice layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree and passes it to bind. bind finds the close icon,
 * the notice icon and the title by ID and stores them, with the root, in final fields. The root
 * also serves as the notice container, so only the three child lookups can fail. Callers place the
 * tree with getRoot and fill in or wire up the notice through the public fields.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

/**
 * A type-safe API for view lookup.
 */
public final class IncludeHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerHomeNotice;

  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final LDTextView tvNoticeTitle;

  private IncludeHomeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHomeNotice, @NonNull ImageView ivNoticeClose,
      @NonNull ImageView ivNoticeIcon, @NonNull LDTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.containerHomeNotice = containerHomeNotice;
    this.ivNoticeClose = ivNoticeClose;
    this.ivNoticeIcon = ivNoticeIcon;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is off lets the inflater build layout params that suit parent
    // without adding the view. Adding happens below only on request, and then parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeNoticeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException, not the missing-ID error.
    ConstraintLayout containerHomeNotice = (ConstraintLayout) rootView;

    int id;
    // id always holds the last ID tried. A break therefore leaves it on the absent view, and the
    // message below names exactly that view.
    missingId: {
      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = rootView.findViewById(id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = rootView.findViewById(id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      LDTextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      return new IncludeHomeNoticeBinding((ConstraintLayout) rootView, containerHomeNotice,
          ivNoticeClose, ivNoticeIcon, tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
