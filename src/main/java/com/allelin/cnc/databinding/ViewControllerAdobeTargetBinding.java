/*
 * Gives typed access to a screen whose top-level ConstraintLayout holds a single RecyclerView.
 * inflate creates the layout detached, adds it to parent only when asked, and binds the new view.
 * bind finds the list or throws naming recycler_view, then casts the root.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;

public final class ViewControllerAdobeTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewControllerAdobeTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerAdobeTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerAdobeTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_adobe_target, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null one makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerAdobeTargetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookup and then throws ClassCastException
      // here.
      return new ViewControllerAdobeTargetBinding((ConstraintLayout) rootView, recyclerView);
    }
    // With a single lookup, the only name the message can carry is recycler_view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
