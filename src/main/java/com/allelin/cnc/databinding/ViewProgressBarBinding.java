/*
 * Inflates the progress layout directly into a parent that the caller must supply, and exposes its
 * progress text view. The binding's root is that parent, not a new view, so getRoot returns the
 * container that the content was added to.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDTextView;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LDTextView progressText;

  private ViewProgressBarBinding(@NonNull View rootView, @NonNull LDTextView progressText) {
    this.rootView = rootView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. No addView call follows, and
    // bind searches from parent.
    inflater.inflate(R.layout.view_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.progress_text;
      // findViewById checks parent and all of its descendants, so the text view added just before
      // is found below the parent.
      LDTextView progressText = (LDTextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new ViewProgressBarBinding(rootView, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
