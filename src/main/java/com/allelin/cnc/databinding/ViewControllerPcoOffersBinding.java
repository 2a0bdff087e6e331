/*
 * Binds the offers layout, a CoordinatorLayout holding a loading view and a RecyclerView, into one
 * holder of typed references. inflate creates the layout and passes it to bind. bind finds both
 * views by id and returns the holder only when both exist, otherwise it throws a
 * NullPointerException naming the missing one.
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
import com.allelin.common.ui.utils.LDLoadingView;

public final class ViewControllerPcoOffersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDLoadingView loadingView;

  @NonNull
  public final RecyclerView offers;

  private ViewControllerPcoOffersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDLoadingView loadingView, @NonNull RecyclerView offers) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.offers = offers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcoOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcoOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only; attachment happens through addView when requested,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.view_controller_pco_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcoOffersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the right view. If loading_view is absent,
    // offers is never looked up.
    missingId: {
      id = R.id.loading_view;
      LDLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.offers;
      RecyclerView offers = rootView.findViewById(id);
      if (offers == null) {
        break missingId;
      }

      // Reached only with both views found; the root cast fails if the root is not a
      // CoordinatorLayout.
      return new ViewControllerPcoOffersBinding((CoordinatorLayout) rootView, loadingView, offers);
    }
    // Converts the failing id to its qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
