/*
 * Binds the option items dialog layout, a LinearLayout root wrapping one RecyclerView, and exposes
 * the list as a final field. The inflate overloads inflate the root without attaching it during
 * inflation, optionally add it to the parent, and call bind. bind throws a NullPointerException
 * naming option_items_rv if the list is not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class DialogOptionItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list that callers configure with an adapter and a layout manager; the binding only finds
   * it and does not set it up.
   */
  @NonNull
  public final RecyclerView optionItemsRv;

  private DialogOptionItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionItemsRv) {
    this.rootView = rootView;
    this.optionItemsRv = optionItemsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.dialog_option_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionItemsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.option_items_rv;
      RecyclerView optionItemsRv = rootView.findViewById(R.id.option_items_rv);
      if (optionItemsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new DialogOptionItemsBinding((LinearLayout) rootView, optionItemsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
