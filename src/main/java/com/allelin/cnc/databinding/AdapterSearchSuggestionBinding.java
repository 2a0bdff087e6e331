/*
 * Binds the adapter_search_suggestion layout, a ConstraintLayout whose only required child is one
 * LDTextView, to a holder with a single public view field. inflate creates the view and passes it
 * to bind, which fails with a NullPointerException if that child is missing.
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

public final class AdapterSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LDTextView text;

  private AdapterSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LDTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchSuggestionBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block. The id is kept in a local only so the error
    // below can name it.
    int id = R.id.text;
    LDTextView text = rootView.findViewById(id);

    if (text == null) {
      // getResourceName gives the id's full resource name, one ending in id/text, for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast runs after the lookup, so a missing text child is reported before a wrong root type
    // would be.
    return new AdapterSearchSuggestionBinding((ConstraintLayout) rootView, text);
  }
}
