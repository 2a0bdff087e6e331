/*
 * Holds typed references to the empty-state list item: a ConstraintLayout root and one title text
 * view. inflate builds the layout and then calls bind, while bind works on any view that contains
 * an empty_title child.
 */
package com.allelin.newsandupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.newsandupdates.R;

public final class ViewHolderNewsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PcExpressTextView emptyTitle;

  private ViewHolderNewsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PcExpressTextView emptyTitle) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNewsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNewsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent's layout params apply without attaching; attaching
    // is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_news_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNewsEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_title;
      PcExpressTextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new ViewHolderNewsEmptyBinding((ConstraintLayout) rootView, emptyTitle);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message, and the
    // failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
