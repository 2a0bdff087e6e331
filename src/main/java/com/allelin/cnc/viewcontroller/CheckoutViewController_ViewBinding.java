/*
 * Looks up the checkout screen's views in a root view and assigns them to a
 * CheckoutViewController. It also routes the location, time and card change controls to that
 * controller's changeClicked method and reads two dimension values into it. Every lookup happens
 * in the constructor and throws if an id is missing or the view has the wrong class, so the layout
 * passed as source must carry all of them. unbind reverses the view fields and listeners once, and
 * a second call throws.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.accessibility.AccessibleLinearLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDCheckBox;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDInputView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;
import com.allelin.common.view.PromoCodeView;

public class CheckoutViewController_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private CheckoutViewController target;

  /**
   * This field and the next two each hold one change control, so unbind can detach the listener
   * from the same view.
   */
  private View view2131296627;

  private View view2131296631;

  private View view2131296622;

  public CheckoutViewController_ViewBinding(CheckoutViewController target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception if this lookup fails.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.checkout_content, "field 'contentView'", LinearLayout.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.checkout_location, "field 'locationText'", LDTextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.checkout_time, "field 'timeText'", LDTextView.class);
    target.mlxInfoView = Utils.findRequiredViewAsType(source, R.id.mlx_payment_info, "field 'mlxInfoView'", LDTextView.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.checkout_payment, "field 'paymentText'", LDTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkout_products, "field 'recyclerView'", CartEntryRecyclerView.class);
    target.contactUpdatesCheckbox = Utils.findRequiredViewAsType(source, R.id.checkout_contact_updates_checkbox, "field 'contactUpdatesCheckbox'", LDCheckBox.class);
    target.contactUpdatesSelectableLayout = Utils.findRequiredViewAsType(source, R.id.checkout_contact_updates, "field 'contactUpdatesSelectableLayout'", AccessibleLinearLayout.class);
    target.subtotalItemCount = Utils.findRequiredViewAsType(source, R.id.subtotal_item_count, "field 'subtotalItemCount'", LDTextView.class);
    target.subtotalPrice = Utils.findRequiredViewAsType(source, R.id.subtotal_price, "field 'subtotalPrice'", LDTextView.class);
    target.pickupFeePrice = Utils.findRequiredViewAsType(source, R.id.pickup_fee_price, "field 'pickupFeePrice'", LDTextView.class);
    target.taxPrice = Utils.findRequiredViewAsType(source, R.id.tax_price, "field 'taxPrice'", LDTextView.class);
    target.estimatedTotalPrice = Utils.findRequiredViewAsType(source, R.id.estimated_total_price, "field 'estimatedTotalPrice'", LDTextView.class);
    target.todaySavingsPrice = Utils.findRequiredViewAsType(source, R.id.today_savings_price, "field 'todaySavingsPrice'", LDTextView.class);
    target.loyaltyPointsEarned = Utils.findRequiredViewAsType(source, R.id.pc_earned_points, "field 'loyaltyPointsEarned'", LDTextView.class);
    target.promoCodeView = Utils.findRequiredViewAsType(source, R.id.promo_code_view, "field 'promoCodeView'", PromoCodeView.class);
    target.pickupInstructions = Utils.findRequiredViewAsType(source, R.id.checkout_pickup_instructions, "field 'pickupInstructions'", LDEditText.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.checkout_barcode, "field 'barcode'", LDImageView.class);
    target.checkoutContactInfoImageView = Utils.findRequiredViewAsType(source, R.id.checkout_phone_number_info, "field 'checkoutContactInfoImageView'", LDImageView.class);
    target.phoneNumberInputView = Utils.findRequiredViewAsType(source, R.id.checkout_phone_number_input, "field 'phoneNumberInputView'", LDInputView.class);
    target.placeOrderButton = Utils.findRequiredViewAsType(source, R.id.checkout_place_order, "field 'placeOrderButton'", LDButton.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.checkout_phone_number_text_view, "field 'phoneNumberTextView'", LDTextView.class);
    target.savePhoneNumberButton = Utils.findRequiredViewAsType(source, R.id.checkout_phone_number_save, "field 'savePhoneNumberButton'", LDButton.class);
    target.contactInfoEditableLayout = Utils.findRequiredViewAsType(source, R.id.checkout_contact_editable, "field 'contactInfoEditableLayout'", AccessibleLinearLayout.class);
    target.contactInfoStaticLayout = Utils.findRequiredViewAsType(source, R.id.checkout_contact_static, "field 'contactInfoStaticLayout'", AccessibleLinearLayout.class);
    target.changePhoneNumberButton = Utils.findRequiredViewAsType(source, R.id.checkout_phone_number_change, "field 'changePhoneNumberButton'", LDButton.class);
    // contactInfoSectionLayout is requested as ViewGroup, so any layout type satisfies it.
    target.contactInfoSectionLayout = Utils.findRequiredViewAsType(source, R.id.checkout_contact_section, "field 'contactInfoSectionLayout'", ViewGroup.class);
    target.barcodeOrderNumber = Utils.findRequiredViewAsType(source, R.id.checkout_barcode_order_number, "field 'barcodeOrderNumber'", LDTextView.class);
    // The change controls are only given listeners, not stored in target fields. The field
    // assigned next exists just for unbind.
    view = Utils.findRequiredView(source, R.id.checkout_location_change, "method 'changeClicked'");
    view2131296627 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // changeClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three controls call the same changeClicked with the clicked view. The target can
        // tell location, time and card apart only from that argument, for example by its id.
        target.changeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_time_change, "method 'changeClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_card_change, "method 'changeClicked'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClicked(p0);
      }
    });
    // The dimensions are read through the source view's context, so they match that view's
    // resources and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize returns whole pixels and rounds, giving at least 1 for a nonzero size.
    // For example, 8dp at density 2.0 yields 16.
    target.cardTopPadding = res.getDimensionPixelSize(R.dimen.checkout_card_top_padding);
    target.barcodeHeight = res.getDimensionPixelSize(R.dimen.checkout_barcode_height);
  }

  @Override
  public void unbind() {
    CheckoutViewController target = this.target;
    // This check makes a second call fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // cardTopPadding and barcodeHeight are primitive ints, so they are left as they are. Only the
    // view references are cleared.
    target.contentView = null;
    target.locationText = null;
    target.timeText = null;
    target.mlxInfoView = null;
    target.paymentText = null;
    target.recyclerView = null;
    target.contactUpdatesCheckbox = null;
    target.contactUpdatesSelectableLayout = null;
    target.subtotalItemCount = null;
    target.subtotalPrice = null;
    target.pickupFeePrice = null;
    target.taxPrice = null;
    target.estimatedTotalPrice = null;
    target.todaySavingsPrice = null;
    target.loyaltyPointsEarned = null;
    target.promoCodeView = null;
    target.pickupInstructions = null;
    target.barcode = null;
    target.checkoutContactInfoImageView = null;
    target.phoneNumberInputView = null;
    target.placeOrderButton = null;
    target.phoneNumberTextView = null;
    target.savePhoneNumberButton = null;
    target.contactInfoEditableLayout = null;
    target.contactInfoStaticLayout = null;
    target.changePhoneNumberButton = null;
    target.contactInfoSectionLayout = null;
    target.barcodeOrderNumber = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the controller.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
