/*
 * Binds the controller's annotated view fields to views found in the given root and routes clicks
 * on the close control to onCloseExceededLayoutClicked. unbind clears those fields and the
 * listener, and may run only once per binding.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.cnc.view.MLXProgressBar;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;

public class CartPickListViewController_ViewBinding implements Unbinder {
  private CartPickListViewController target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View view7f0a018b;

  public CartPickListViewController_ViewBinding(final CartPickListViewController target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or has another type, so the layout must
    // contain every bound view.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.capacity_view, "field 'progressBar'", MLXProgressBar.class);
    target.products = Utils.findRequiredViewAsType(source, R.id.products, "field 'products'", CartEntryRecyclerView.class);
    target.exceededCapacityLayout = Utils.findRequiredViewAsType(source, R.id.exceed_capacity_layout, "field 'exceededCapacityLayout'", ConstraintLayout.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", LDButton.class);
    view = Utils.findRequiredView(source, R.id.close_exceeded_layout, "method 'onCloseExceededLayoutClicked'");
    view7f0a018b = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseExceededLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CartPickListViewController target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.progressBar = null;
    target.products = null;
    target.exceededCapacityLayout = null;
    target.saveButton = null;

    // Clearing the listener drops its reference to the controller.
    view7f0a018b.setOnClickListener(null);
    view7f0a018b = null;
  }
}
