/*
 * Binds the view_controller_pcx_product_details_main layout to ten typed child references under a
 * CoordinatorLayout root. The inflate overloads create the tree and pass it to bind. bind searches
 * for the children in alphabetical order of their IDs and stops at the first absent one, throwing
 * a NullPointerException with that resource name. Only a complete lookup reaches the private
 * constructor, so every public field of a returned binding is non-null and refers to a view inside
 * getRoot().
 */
package com.allelin.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressButton;
import ca.allelin.pizazz.component.widget.PcExpressTextView;
import ca.allelin.pizazz.component.widget.PcExpressToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.allelin.pdp.R;
import com.allelin.pdp.widgets.PcExpressProductTileStepper;

public final class ViewControllerPcxProductDetailsMainBinding implements ViewBinding {
  /**
   * This binding has no public root field, so the CoordinatorLayout is reached only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PcExpressButton addInstructionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout pcxPdpErrorView;

  @NonNull
  public final PcExpressProductTileStepper pcxProductTileStepper;

  @NonNull
  public final PcExpressTextView pcxProductUnavailable;

  @NonNull
  public final RecyclerView pdpItems;

  @NonNull
  public final ProgressBar pdpLoadingSpinner;

  @NonNull
  public final PcExpressToolbar pdpToolbar;

  /**
   * Typed as a plain View, so bind accepts any view type with the shadow ID without a cast.
   */
  @NonNull
  public final View shadow;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ViewControllerPcxProductDetailsMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PcExpressButton addInstructionButton, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout pcxPdpErrorView,
      @NonNull PcExpressProductTileStepper pcxProductTileStepper,
      @NonNull PcExpressTextView pcxProductUnavailable, @NonNull RecyclerView pdpItems,
      @NonNull ProgressBar pdpLoadingSpinner, @NonNull PcExpressToolbar pdpToolbar,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.addInstructionButton = addInstructionButton;
    this.appBar = appBar;
    this.bottomSheet = bottomSheet;
    this.pcxPdpErrorView = pcxPdpErrorView;
    this.pcxProductTileStepper = pcxProductTileStepper;
    this.pcxProductUnavailable = pcxProductUnavailable;
    this.pdpItems = pdpItems;
    this.pdpLoadingSpinner = pdpLoadingSpinner;
    this.pdpToolbar = pdpToolbar;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcxProductDetailsMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcxProductDetailsMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and passing a parent still
    // lets the root's layout attributes be applied. When attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_controller_pcx_product_details_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcxProductDetailsMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step first records its ID in id, so a break leaves id pointing at the view that failed.
    // For example, with everything present through the spinner but no pdp_toolbar, the message
    // names pdp_toolbar and shadow is never searched.
    missingId: {
      id = R.id.add_instruction_button;
      PcExpressButton addInstructionButton = (PcExpressButton) rootView.findViewById(id);
      if (addInstructionButton == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.pcx_pdp_error_view;
      ConstraintLayout pcxPdpErrorView = (ConstraintLayout) rootView.findViewById(id);
      if (pcxPdpErrorView == null) {
        break missingId;
      }

      id = R.id.pcx_product_tile_stepper;
      // The cast throws ClassCastException, not the missing-view exception, if this ID belongs to
      // a view that is not a PcExpressProductTileStepper.
      PcExpressProductTileStepper pcxProductTileStepper = (PcExpressProductTileStepper) rootView.findViewById(id);
      if (pcxProductTileStepper == null) {
        break missingId;
      }

      id = R.id.pcx_product_unavailable;
      PcExpressTextView pcxProductUnavailable = (PcExpressTextView) rootView.findViewById(id);
      if (pcxProductUnavailable == null) {
        break missingId;
      }

      id = R.id.pdp_items;
      RecyclerView pdpItems = (RecyclerView) rootView.findViewById(id);
      if (pdpItems == null) {
        break missingId;
      }

      id = R.id.pdp_loading_spinner;
      ProgressBar pdpLoadingSpinner = (ProgressBar) rootView.findViewById(id);
      if (pdpLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.pdp_toolbar;
      PcExpressToolbar pdpToolbar = (PcExpressToolbar) rootView.findViewById(id);
      if (pdpToolbar == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // CoordinatorLayout.
      return new ViewControllerPcxProductDetailsMainBinding((CoordinatorLayout) rootView,
          addInstructionButton, appBar, bottomSheet, pcxPdpErrorView, pcxProductTileStepper,
          pcxProductUnavailable, pdpItems, pdpLoadingSpinner, pdpToolbar, shadow);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing layout
    // entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
