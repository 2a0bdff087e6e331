/*
 * Binds a loading layout whose `LinearLayout` root also serves as the `loading` field, and fetches
 * its title, subtitle and progress bar by id. `inflate` creates the tree and hands the root to
 * `bind`, which reports the first absent id with a `NullPointerException`.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDProgressBar;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewGenericLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as `rootView`, because `bind` assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LDTextView loadingSubtitle;

  @NonNull
  public final LDTextView loadingTitle;

  @NonNull
  public final LDProgressBar progressBar;

  private ViewGenericLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading,
      @NonNull LDTextView loadingSubtitle, @NonNull LDTextView loadingTitle,
      @NonNull LDProgressBar progressBar) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingSubtitle = loadingSubtitle;
    this.loadingTitle = loadingTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenericLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent`, when given, only supplies layout params here; the `addView` below does the
    // attaching and fails on a null `parent` if `attachToParent` is true.
    View root = inflater.inflate(R.layout.view_generic_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenericLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a `LinearLayout` fails with
      // `ClassCastException` rather than with the missing-view error.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.loading_subtitle;
      LDTextView loadingSubtitle = rootView.findViewById(id);
      if (loadingSubtitle == null) {
        break missingId;
      }

      id = R.id.loading_title;
      LDTextView loadingTitle = rootView.findViewById(id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LDProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewGenericLoadingBinding((LinearLayout) rootView, loading, loadingSubtitle,
          loadingTitle, progressBar);
    }
    // `id` holds whichever of the three lookups came back null first, checked in the order
    // subtitle, title, progress bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
