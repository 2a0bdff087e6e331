/*
 * Binds a debug list item: two text views for a title and a value, plus a loading field. Both
 * inflate paths build the layout and end in bind. bind finds the two texts by id and uses the root
 * itself as the loading field, so only the texts can be reported missing.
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
import com.allelin.common.ui.widget.LDTextView;

public final class RecyclerviewDebugItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LDTextView itemTitle;

  @NonNull
  public final LDTextView itemValue;

  @NonNull
  public final LinearLayout loading;

  private RecyclerviewDebugItemBinding(@NonNull LinearLayout rootView,
      @NonNull LDTextView itemTitle, @NonNull LDTextView itemValue,
      @NonNull LinearLayout loading) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewDebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root, not the parent, because false is passed; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_debug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDebugItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // itemTitle is looked up before itemValue, so when both are missing only itemTitle is named.
    missingId: {
      id = R.id.itemTitle;
      LDTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemValue;
      LDTextView itemValue = rootView.findViewById(id);
      if (itemValue == null) {
        break missingId;
      }

      // No lookup is made; loading is the root cast to LinearLayout, so it is the same object as
      // getRoot() and cannot cause a missing-view error.
      LinearLayout loading = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails with ClassCastException at the cast above, before
      // the binding is built.
      return new RecyclerviewDebugItemBinding((LinearLayout) rootView, itemTitle, itemValue,
          loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
