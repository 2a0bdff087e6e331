/*
 * Binds a layout that exposes only its `ConstraintLayout` root. `inflate` builds it and `bind`
 * just casts the root, with no child lookups and therefore no missing-id error.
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

public final class ViewHolderItemSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewHolderItemSeparatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with `attachToParent` true, a null `parent` fails at `addView`.
    View root = inflater.inflate(R.layout.view_holder_item_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemSeparatorBinding bind(@NonNull View rootView) {
    // Nothing else here touches `rootView`, and casting null succeeds, so without this check a
    // null argument would yield a binding whose `getRoot` returns null.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the root is not a `ConstraintLayout`.
    return new ViewHolderItemSeparatorBinding((ConstraintLayout) rootView);
  }
}
