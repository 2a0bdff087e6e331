/*
 * Holds typed references to ten views inside a checkout screen whose root is a CoordinatorLayout.
 * They are two RecyclerViews (checkoutItems and pcoPointsRv), the bottomSheet FrameLayout and
 * pcoBottomSheetContainer LinearLayout, and two further CoordinatorLayouts. The rest are the
 * placeOrder button, toolbar, warningSign and a plain shadow view. Both inflate overloads build
 * the screen from its layout and pass the root to bind, which looks up every id in a fixed order.
 * If any lookup returns null, construction stops and a NullPointerException names that id, so a
 * returned binding never has a null field.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;
import ca.allelin.pizazz.component.widget.PcExpressWarningView;

import com.allelin.checkoutui.R;

public final class ViewCheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final RecyclerView checkoutItems;

  @NonNull
  public final CoordinatorLayout checkoutSnackbarCoordinatorLayout;

  @NonNull
  public final LinearLayout pcoBottomSheetContainer;

  @NonNull
  public final CoordinatorLayout pcoBottomSheetCoordinator;

  @NonNull
  public final RecyclerView pcoPointsRv;

  @NonNull
  public final PcExpressButton placeOrder;

  /**
   * shadow is typed as a plain View, so whatever view carries that id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final PcExpressToolbar toolbar;

  @NonNull
  public final PcExpressWarningView warningSign;

  private ViewCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull RecyclerView checkoutItems,
      @NonNull CoordinatorLayout checkoutSnackbarCoordinatorLayout,
      @NonNull LinearLayout pcoBottomSheetContainer,
      @NonNull CoordinatorLayout pcoBottomSheetCoordinator, @NonNull RecyclerView pcoPointsRv,
      @NonNull PcExpressButton placeOrder, @NonNull View shadow, @NonNull PcExpressToolbar toolbar,
      @NonNull PcExpressWarningView warningSign) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.checkoutItems = checkoutItems;
    this.checkoutSnackbarCoordinatorLayout = checkoutSnackbarCoordinatorLayout;
    this.pcoBottomSheetContainer = pcoBottomSheetContainer;
    this.pcoBottomSheetCoordinator = pcoBottomSheetCoordinator;
    this.pcoPointsRv = pcoPointsRv;
    this.placeOrder = placeOrder;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.warningSign = warningSign;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, leaving the caller to place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent true the root is added by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so with several ids absent only the
      // earliest is reported. For example, if toolbar and warning_sign are both missing, the error
      // names toolbar.
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.checkout_items;
      RecyclerView checkoutItems = rootView.findViewById(id);
      if (checkoutItems == null) {
        break missingId;
      }

      id = R.id.checkout_snackbar_coordinator_layout;
      CoordinatorLayout checkoutSnackbarCoordinatorLayout = rootView.findViewById(id);
      if (checkoutSnackbarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.pco_bottom_sheet_container;
      LinearLayout pcoBottomSheetContainer = rootView.findViewById(id);
      if (pcoBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.pco_bottom_sheet_coordinator;
      CoordinatorLayout pcoBottomSheetCoordinator = rootView.findViewById(id);
      if (pcoBottomSheetCoordinator == null) {
        break missingId;
      }

      id = R.id.pco_points_rv;
      RecyclerView pcoPointsRv = rootView.findViewById(id);
      if (pcoPointsRv == null) {
        break missingId;
      }

      id = R.id.place_order;
      PcExpressButton placeOrder = rootView.findViewById(id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PcExpressToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_sign;
      PcExpressWarningView warningSign = rootView.findViewById(id);
      if (warningSign == null) {
        break missingId;
      }

      // All ten views are non-null here; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ViewCheckoutBinding((CoordinatorLayout) rootView, bottomSheet, checkoutItems,
          checkoutSnackbarCoordinatorLayout, pcoBottomSheetContainer, pcoBottomSheetCoordinator,
          pcoPointsRv, placeOrder, shadow, toolbar, warningSign);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
