/*
 * Binds the views of the view_controller_l1_category layout: a toolbar, a RecyclerView, an
 * LDLoadingView, a ConstraintLayout, two text views and a button, all under a CoordinatorLayout
 * root. The inflate overloads inflate the layout and pass its root to bind, which finds the seven
 * ids in order and either throws a NullPointerException naming the first missing one or hands all
 * of them to the private constructor.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;

public final class ViewControllerL1CategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressTextView l1CategoryErrorMessage1;

  @NonNull
  public final PcExpressTextView l1CategoryErrorMessage2;

  @NonNull
  public final PcExpressButton l1CategoryErrorReloadButton;

  @NonNull
  public final ConstraintLayout l1CategoryErrorView;

  @NonNull
  public final LDLoadingView l1CategoryLoadingView;

  @NonNull
  public final RecyclerView l1CategoryRecyclerView;

  @NonNull
  public final PcExpressToolbar toolbar;

  /**
   * Private, so bind is the only source of instances and every field holds a view that was found.
   */
  private ViewControllerL1CategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressTextView l1CategoryErrorMessage1,
      @NonNull PcExpressTextView l1CategoryErrorMessage2,
      @NonNull PcExpressButton l1CategoryErrorReloadButton,
      @NonNull ConstraintLayout l1CategoryErrorView, @NonNull LDLoadingView l1CategoryLoadingView,
      @NonNull RecyclerView l1CategoryRecyclerView, @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.l1CategoryErrorMessage1 = l1CategoryErrorMessage1;
    this.l1CategoryErrorMessage2 = l1CategoryErrorMessage2;
    this.l1CategoryErrorReloadButton = l1CategoryErrorReloadButton;
    this.l1CategoryErrorView = l1CategoryErrorView;
    this.l1CategoryLoadingView = l1CategoryLoadingView;
    this.l1CategoryRecyclerView = l1CategoryRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root passed to bind, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller adds the root to a container later.
   */
  @NonNull
  public static ViewControllerL1CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerL1CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; attaching, when
    // asked for, is done below with addView.
    View root = inflater.inflate(R.layout.view_controller_l1_category, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerL1CategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the listed order and stop at the first miss: if both the reload button and
    // the toolbar were absent, only l1_category_error_reload_button would be named.
    missingId: {
      id = R.id.l1_category_error_message_1;
      PcExpressTextView l1CategoryErrorMessage1 = rootView.findViewById(id);
      if (l1CategoryErrorMessage1 == null) {
        break missingId;
      }

      id = R.id.l1_category_error_message_2;
      PcExpressTextView l1CategoryErrorMessage2 = rootView.findViewById(id);
      if (l1CategoryErrorMessage2 == null) {
        break missingId;
      }

      id = R.id.l1_category_error_reload_button;
      PcExpressButton l1CategoryErrorReloadButton = rootView.findViewById(id);
      if (l1CategoryErrorReloadButton == null) {
        break missingId;
      }

      id = R.id.l1_category_error_view;
      ConstraintLayout l1CategoryErrorView = rootView.findViewById(id);
      if (l1CategoryErrorView == null) {
        break missingId;
      }

      id = R.id.l1_category_loading_view;
      LDLoadingView l1CategoryLoadingView = rootView.findViewById(id);
      if (l1CategoryLoadingView == null) {
        break missingId;
      }

      id = R.id.l1_category_recycler_view;
      RecyclerView l1CategoryRecyclerView = rootView.findViewById(id);
      if (l1CategoryRecyclerView == null) {
        break missingId;
      }

      // toolbar is an unprefixed id also looked up by the other layouts bound in this package;
      // findViewById returns the first view in the tree that carries it.
      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails with ClassCastException
      // unless the root is a CoordinatorLayout.
      return new ViewControllerL1CategoryBinding((CoordinatorLayout) rootView,
          l1CategoryErrorMessage1, l1CategoryErrorMessage2, l1CategoryErrorReloadButton,
          l1CategoryErrorView, l1CategoryLoadingView, l1CategoryRecyclerView, toolbar);
    }
    // id still holds the failing id here, converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
