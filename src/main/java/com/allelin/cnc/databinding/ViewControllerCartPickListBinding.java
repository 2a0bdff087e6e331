/*
 * Binds a pick-list layout rooted in a CoordinatorLayout. Seven children are found by id, while
 * snackbarLayout is not looked up because it is the root itself. Either inflate overload builds
 * the tree and passes it to bind. bind checks ids in field order and throws a NullPointerException
 * naming the first absent one. Only when every lookup succeeds does the private constructor store
 * the views.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.cnc.view.MLXProgressBar;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;

public final class ViewControllerCartPickListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MLXProgressBar capacityView;

  @NonNull
  public final LDImageButton closeExceededLayout;

  @NonNull
  public final ConstraintLayout exceedCapacityLayout;

  @NonNull
  public final CartEntryRecyclerView products;

  /**
   * A ConstraintLayout found under the root_layout id. It is not the object getRoot returns, which
   * is a CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LDButton saveButton;

  @NonNull
  public final LDTextView selectProductsMessage;

  /**
   * The same object as rootView, because bind assigns it from the cast root. snackbarLayout and
   * getRoot() therefore refer to one view.
   */
  @NonNull
  public final CoordinatorLayout snackbarLayout;

  private ViewControllerCartPickListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MLXProgressBar capacityView, @NonNull LDImageButton closeExceededLayout,
      @NonNull ConstraintLayout exceedCapacityLayout, @NonNull CartEntryRecyclerView products,
      @NonNull ConstraintLayout rootLayout, @NonNull LDButton saveButton,
      @NonNull LDTextView selectProductsMessage, @NonNull CoordinatorLayout snackbarLayout) {
    this.rootView = rootView;
    this.capacityView = capacityView;
    this.closeExceededLayout = closeExceededLayout;
    this.exceedCapacityLayout = exceedCapacityLayout;
    this.products = products;
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.selectProductsMessage = selectProductsMessage;
    this.snackbarLayout = snackbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerCartPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerCartPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is only added through addView below. attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_controller_cart_pick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerCartPickListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.capacity_view;
      MLXProgressBar capacityView = rootView.findViewById(id);
      if (capacityView == null) {
        break missingId;
      }

      id = R.id.close_exceeded_layout;
      LDImageButton closeExceededLayout = rootView.findViewById(id);
      if (closeExceededLayout == null) {
        break missingId;
      }

      id = R.id.exceed_capacity_layout;
      ConstraintLayout exceedCapacityLayout = rootView.findViewById(id);
      if (exceedCapacityLayout == null) {
        break missingId;
      }

      id = R.id.products;
      CartEntryRecyclerView products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      LDButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_products_message;
      LDTextView selectProductsMessage = rootView.findViewById(id);
      if (selectProductsMessage == null) {
        break missingId;
      }

      // No lookup and no null check happen here. The root doubles as the snackbar layout, and this
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout snackbarLayout = (CoordinatorLayout) rootView;

      return new ViewControllerCartPickListBinding((CoordinatorLayout) rootView, capacityView,
          closeExceededLayout, exceedCapacityLayout, products, rootLayout, saveButton,
          selectProductsMessage, snackbarLayout);
    }
    // id keeps the last value assigned before the break. For example, with save_button missing,
    // the five lookups before it passed, and the message ends with save_button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
