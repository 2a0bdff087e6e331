/*
 * Gives typed access to a CoordinatorLayout screen holding a RecyclerView and a save button.
 * inflate creates the layout detached, adds it to parent only when asked, and binds the new view.
 * bind requires the list and then the button, throwing with the first missing id's resource name,
 * and casts the root last.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public final class ViewControllerApiSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LDButton save;

  private ViewControllerApiSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LDButton save) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.save = save;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerApiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerApiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; false keeps the inflater from
    // attaching.
    View root = inflater.inflate(R.layout.view_controller_api_selection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerApiSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked after recycler_view, so a layout missing both reports recycler_view.
      id = R.id.save;
      LDButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The cast follows both lookups, so a wrong root type shows up as ClassCastException only
      // when both views exist.
      return new ViewControllerApiSelectionBinding((CoordinatorLayout) rootView, recyclerView,
          save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
