/*
 * Holds typed references to the loading list item: a ConstraintLayout root and one ProgressBar.
 * inflate builds the layout and then calls bind, which finds the bar by ID and throws if it is
 * absent.
 */
package com.allelin.newsandupdates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.newsandupdates.R;

public final class ViewHolderNewsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar newsLoadingBar;

  private ViewHolderNewsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar newsLoadingBar) {
    this.rootView = rootView;
    this.newsLoadingBar = newsLoadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNewsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent's layout params are used without attaching; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_holder_news_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNewsLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_loading_bar;
      ProgressBar newsLoadingBar = rootView.findViewById(id);
      if (newsLoadingBar == null) {
        break missingId;
      }

      // The root cast means bind accepts only a ConstraintLayout root; other root types throw
      // ClassCastException even though the progress bar was found.
      return new ViewHolderNewsLoadingBinding((ConstraintLayout) rootView, newsLoadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
