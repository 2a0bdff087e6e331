/*
 * Binds the views of the view_controller_l1_deals layout, which holds the same set of view types
 * as the category layout: a toolbar, a RecyclerView, an LDLoadingView, a ConstraintLayout, two
 * text views and a button under a CoordinatorLayout. inflate always ends in bind, and bind either
 * returns a binding whose seven fields are all found views or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ViewControllerL1DealsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressTextView l1DealsErrorMessage1;

  @NonNull
  public final PcExpressTextView l1DealsErrorMessage2;

  @NonNull
  public final PcExpressButton l1DealsErrorReloadButton;

  @NonNull
  public final ConstraintLayout l1DealsErrorView;

  @NonNull
  public final LDLoadingView l1DealsLoadingView;

  @NonNull
  public final RecyclerView l1DealsRecyclerView;

  @NonNull
  public final PcExpressToolbar toolbar;

  /**
   * Only bind calls this, after each of its arguments has passed a null check.
   */
  private ViewControllerL1DealsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressTextView l1DealsErrorMessage1,
      @NonNull PcExpressTextView l1DealsErrorMessage2,
      @NonNull PcExpressButton l1DealsErrorReloadButton, @NonNull ConstraintLayout l1DealsErrorView,
      @NonNull LDLoadingView l1DealsLoadingView, @NonNull RecyclerView l1DealsRecyclerView,
      @NonNull PcExpressToolbar toolbar) {
    this.rootView = rootView;
    this.l1DealsErrorMessage1 = l1DealsErrorMessage1;
    this.l1DealsErrorMessage2 = l1DealsErrorMessage2;
    this.l1DealsErrorReloadButton = l1DealsErrorReloadButton;
    this.l1DealsErrorView = l1DealsErrorView;
    this.l1DealsLoadingView = l1DealsLoadingView;
    this.l1DealsRecyclerView = l1DealsRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Gives the CoordinatorLayout root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ViewControllerL1DealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerL1DealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the layout's own root, which bind
    // expects; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.view_controller_l1_deals, parent, false);
    // parent has to be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerL1DealsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // For example, with only l1_deals_loading_view absent, the first four lookups succeed, the
    // fifth breaks out, the return is skipped, and the thrown message names l1_deals_loading_view.
    missingId: {
      id = R.id.l1_deals_error_message_1;
      PcExpressTextView l1DealsErrorMessage1 = rootView.findViewById(id);
      if (l1DealsErrorMessage1 == null) {
        break missingId;
      }

      id = R.id.l1_deals_error_message_2;
      PcExpressTextView l1DealsErrorMessage2 = rootView.findViewById(id);
      if (l1DealsErrorMessage2 == null) {
        break missingId;
      }

      id = R.id.l1_deals_error_reload_button;
      PcExpressButton l1DealsErrorReloadButton = rootView.findViewById(id);
      if (l1DealsErrorReloadButton == null) {
        break missingId;
      }

      id = R.id.l1_deals_error_view;
      ConstraintLayout l1DealsErrorView = rootView.findViewById(id);
      if (l1DealsErrorView == null) {
        break missingId;
      }

      id = R.id.l1_deals_loading_view;
      LDLoadingView l1DealsLoadingView = rootView.findViewById(id);
      if (l1DealsLoadingView == null) {
        break missingId;
      }

      id = R.id.l1_deals_recycler_view;
      RecyclerView l1DealsRecyclerView = rootView.findViewById(id);
      if (l1DealsRecyclerView == null) {
        break missingId;
      }

      // Same unprefixed toolbar id as the other layouts bound in this package.
      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups broke out.
      return new ViewControllerL1DealsBinding((CoordinatorLayout) rootView, l1DealsErrorMessage1,
          l1DealsErrorMessage2, l1DealsErrorReloadButton, l1DealsErrorView, l1DealsLoadingView,
          l1DealsRecyclerView, toolbar);
    }
    // Turns the numeric id left from the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
