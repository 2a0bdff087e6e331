/*
 * Binds the view_controller_global_paymants layout, a CoordinatorLayout root with a toolbar and a
 * FrameLayout content container. inflate builds that layout and passes its root to bind. bind
 * finds content and then toolbar, and returns a binding only if both exist; otherwise it throws
 * naming the first ID not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.toolbars.LDToolbar;

public final class ViewControllerGlobalPaymantsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LDToolbar toolbar;

  private ViewControllerGlobalPaymantsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout content, @NonNull LDToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerGlobalPaymantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches getRoot() when
    // ready.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerGlobalPaymantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controller_global_paymants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerGlobalPaymantsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // content is checked before toolbar, so if both are absent the message names content.
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LDToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout top view; even when every lookup succeeds, a
      // different root type throws ClassCastException here.
      return new ViewControllerGlobalPaymantsBinding((CoordinatorLayout) rootView, content,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
