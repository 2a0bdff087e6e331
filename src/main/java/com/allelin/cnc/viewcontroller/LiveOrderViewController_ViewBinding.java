/*
 * Connects each annotated view field of LiveOrderViewController to its widget in the inflated
 * layout, and clears those fields again. The constructor looks up every id under source, checks
 * the view's type and assigns it to the target. unbind nulls the same fields, and it may run only
 * once per binding.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.view.HeaderCardLayout;
import com.allelin.common.view.PromoCodeView;

/**
 * The binding keeps the controller so that unbind can reach the fields it assigned.
 */
public class LiveOrderViewController_ViewBinding implements Unbinder {
  /**
   * A null value here marks the binding as already cleared.
   */
  private LiveOrderViewController target;

  /**
   * Must run on the main thread, since it reads views from the inflated hierarchy.
   */
  @UiThread
  public LiveOrderViewController_ViewBinding(LiveOrderViewController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field description appears in that error.
    target.addItemToFavourites = Utils.findRequiredViewAsType(source, R.id.checkout_add_to_favourites, "field 'addItemToFavourites'", LDButton.class);
    target.orderDetailsView = Utils.findRequiredViewAsType(source, R.id.checkout_order_details_section, "field 'orderDetailsView'", HeaderCardLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.checkout_details_order_number, "field 'orderNumber'", LDTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkout_products, "field 'recyclerView'", CartEntryRecyclerView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.checkout_header_title, "field 'headerTitle'", LDTextView.class);
    target.liveLocation = Utils.findRequiredViewAsType(source, R.id.checkout_live_location, "field 'liveLocation'", LDTextView.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.checkout_live_time, "field 'liveTime'", LDTextView.class);
    target.checkoutPhone = Utils.findRequiredViewAsType(source, R.id.checkout_phone, "field 'checkoutPhone'", LDTextView.class);
    target.viewInstructions = Utils.findRequiredViewAsType(source, R.id.checkout_view_pickup_instructions, "field 'viewInstructions'", LDButton.class);
    target.orderConfirmationLayout = Utils.findRequiredViewAsType(source, R.id.order_confirmation_layout, "field 'orderConfirmationLayout'", HeaderCardLayout.class);
    target.checkoutDone = Utils.findRequiredViewAsType(source, R.id.checkout_done, "field 'checkoutDone'", LDButton.class);
    target.promoCodeView = Utils.findRequiredViewAsType(source, R.id.promo_code_view, "field 'promoCodeView'", PromoCodeView.class);
    target.pickupInstructions = Utils.findRequiredViewAsType(source, R.id.checkout_pickup_instructions, "field 'pickupInstructions'", LDEditText.class);
    target.orderDetailsInstructions = Utils.findRequiredViewAsType(source, R.id.order_details_instructions, "field 'orderDetailsInstructions'", LDTextView.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.checkout_payment, "field 'paymentText'", LDTextView.class);
    target.paymentChangeButton = Utils.findRequiredViewAsType(source, R.id.checkout_payment_change, "field 'paymentChangeButton'", LDButton.class);
    target.mlxInfoView = Utils.findRequiredViewAsType(source, R.id.mlx_payment_info, "field 'mlxInfoView'", LDTextView.class);
    target.subtotalPrice = Utils.findRequiredViewAsType(source, R.id.subtotal_price, "field 'subtotalPrice'", LDTextView.class);
    target.pickupFeePrice = Utils.findRequiredViewAsType(source, R.id.pickup_fee_price, "field 'pickupFeePrice'", LDTextView.class);
    target.pickupFeeTitle = Utils.findRequiredViewAsType(source, R.id.pickup_fee, "field 'pickupFeeTitle'", LDTextView.class);
    target.taxPrice = Utils.findRequiredViewAsType(source, R.id.tax_price, "field 'taxPrice'", LDTextView.class);
    target.estimatedTotalPrice = Utils.findRequiredViewAsType(source, R.id.estimated_total_price, "field 'estimatedTotalPrice'", LDTextView.class);
    target.todaySavingsPrice = Utils.findRequiredViewAsType(source, R.id.today_savings_price, "field 'todaySavingsPrice'", LDTextView.class);
    target.loyaltyPointsEarned = Utils.findRequiredViewAsType(source, R.id.pc_earned_points, "field 'loyaltyPointsEarned'", LDTextView.class);
    target.subtotalItemCount = Utils.findRequiredViewAsType(source, R.id.subtotal_item_count, "field 'subtotalItemCount'", LDTextView.class);
    // This container is the same id that the controller's map fragment transactions replace into.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_container_view, "field 'mapView'", FrameLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveOrderViewController target = this.target;
    // A second call throws IllegalStateException, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as unbound even if a later step fails.
    this.target = null;

    // Nulling every field drops the controller's references to the views; any use of these fields
    // afterwards throws NullPointerException.
    target.addItemToFavourites = null;
    target.orderDetailsView = null;
    target.orderNumber = null;
    target.recyclerView = null;
    target.headerTitle = null;
    target.liveLocation = null;
    target.liveTime = null;
    target.checkoutPhone = null;
    target.viewInstructions = null;
    target.orderConfirmationLayout = null;
    target.checkoutDone = null;
    target.promoCodeView = null;
    target.pickupInstructions = null;
    target.orderDetailsInstructions = null;
    target.paymentText = null;
    target.paymentChangeButton = null;
    target.mlxInfoView = null;
    target.subtotalPrice = null;
    target.pickupFeePrice = null;
    target.pickupFeeTitle = null;
    target.taxPrice = null;
    target.estimatedTotalPrice = null;
    target.todaySavingsPrice = null;
    target.loyaltyPointsEarned = null;
    target.subtotalItemCount = null;
    target.mapView = null;
  }
}
