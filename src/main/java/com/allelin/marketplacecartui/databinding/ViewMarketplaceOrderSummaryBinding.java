/*
 * Gives typed, ready-found references to every view of the marketplace order summary layout, so
 * callers can reach them without looking each one up again. Instances come only from bind, which
 * searches a given view tree for each required id in a fixed order and fails on the first one
 * absent. inflate first adds the layout into a parent and then binds against that same parent.
 * Once built, the object does not change: every field is final and is set once by the private
 * constructor, and getRoot hands back the view that bind was given.
 */
package com.allelin.marketplacecartui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.marketplacecartui.R;

/**
 * Implements ViewBinding, so code that works with bindings in general can take this one and call
 * getRoot on it.
 */
public final class ViewMarketplaceOrderSummaryBinding implements ViewBinding {
  /**
   * The view that bind searched. After the two-argument inflate this is the caller's parent group,
   * which may hold other children besides this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout deliveryFeeLine;

  @NonNull
  public final PcExpressTextView deliveryFeeName;

  @NonNull
  public final PcExpressTextView deliveryFeeValue;

  @NonNull
  public final PcExpressTextView deliveryItemsHeader;

  @NonNull
  public final PcExpressTextView deliverySubtotalItems;

  @NonNull
  public final LinearLayout deliverySubtotalLine;

  @NonNull
  public final PcExpressTextView deliverySubtotalName;

  @NonNull
  public final PcExpressTextView deliverySubtotalValue;

  @NonNull
  public final LinearLayout deliverySummary;


  /**
   * Typed as plain View, like the other dividers, so bind accepts whatever widget class carries
   * this id without a cast failure.
   */
  @NonNull
  public final View discountDivider;

  @NonNull
  public final LinearLayout estimateSummary;

  @NonNull
  public final View estimatedDeliveryDivider;

  @NonNull
  public final View estimatedTotalDivider;

  @NonNull
  public final PcExpressTextView estimatedTotalName;

  @NonNull
  public final PcExpressTextView estimatedTotalValue;

  @NonNull
  public final LinearLayout gorceryFeeLine;

  @NonNull
  public final PcExpressTextView gorceryFeeName;

  @NonNull
  public final PcExpressTextView gorceryFeeValue;

  @NonNull
  public final PcExpressTextView gorcerySubtotalItems;

  @NonNull
  public final LinearLayout gorcerySubtotalLine;

  @NonNull
  public final PcExpressTextView gorcerySubtotalName;

  @NonNull
  public final PcExpressTextView gorcerySubtotalValue;

  @NonNull
  public final LinearLayout gorcerySummary;

  @NonNull
  public final PcExpressTextView groceryItemsHeader;

  @NonNull
  public final PcExpressTextView pcPointsName;

  @NonNull
  public final PcExpressTextView pcPointsValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout promoSummary;

  @NonNull
  public final PcExpressTextView promotionDiscountName;

  @NonNull
  public final PcExpressTextView promotionDiscountValue;

  @NonNull
  public final LinearLayout promotionLine;

  @NonNull
  public final View shipSubtotalTotalDivider;

  @NonNull
  public final View taxDivider;

  @NonNull
  public final PcExpressTextView taxExcluded;

  @NonNull
  public final PcExpressTextView taxName;

  @NonNull
  public final PcExpressTextView taxValue;

  @NonNull
  public final LinearLayout todaysSavingLine;

  @NonNull
  public final PcExpressTextView todaysSavingName;

  @NonNull
  public final PcExpressTextView todaysSavingValue;

  /**
   * Private and called only from bind, after every lookup has returned a non-null view, so no
   * field of a built binding is ever null.
   */
  private ViewMarketplaceOrderSummaryBinding(@NonNull View rootView,
      @NonNull LinearLayout deliveryFeeLine, @NonNull PcExpressTextView deliveryFeeName,
      @NonNull PcExpressTextView deliveryFeeValue, @NonNull PcExpressTextView deliveryItemsHeader,
      @NonNull PcExpressTextView deliverySubtotalItems,
      @NonNull LinearLayout deliverySubtotalLine, @NonNull PcExpressTextView deliverySubtotalName,
      @NonNull PcExpressTextView deliverySubtotalValue, @NonNull LinearLayout deliverySummary,
      @NonNull View discountDivider, @NonNull LinearLayout estimateSummary,
      @NonNull View estimatedDeliveryDivider, @NonNull View estimatedTotalDivider,
      @NonNull PcExpressTextView estimatedTotalName, @NonNull PcExpressTextView estimatedTotalValue,
      @NonNull LinearLayout gorceryFeeLine, @NonNull PcExpressTextView gorceryFeeName,
      @NonNull PcExpressTextView gorceryFeeValue,
      @NonNull PcExpressTextView gorcerySubtotalItems, @NonNull LinearLayout gorcerySubtotalLine,
      @NonNull PcExpressTextView gorcerySubtotalName,
      @NonNull PcExpressTextView gorcerySubtotalValue, @NonNull LinearLayout gorcerySummary,
      @NonNull PcExpressTextView groceryItemsHeader, @NonNull PcExpressTextView pcPointsName,
      @NonNull PcExpressTextView pcPointsValue, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout promoSummary, @NonNull PcExpressTextView promotionDiscountName,
      @NonNull PcExpressTextView promotionDiscountValue, @NonNull LinearLayout promotionLine,
      @NonNull View shipSubtotalTotalDivider, @NonNull View taxDivider,
      @NonNull PcExpressTextView taxExcluded, @NonNull PcExpressTextView taxName,
      @NonNull PcExpressTextView taxValue, @NonNull LinearLayout todaysSavingLine,
      @NonNull PcExpressTextView todaysSavingName, @NonNull PcExpressTextView todaysSavingValue) {
    this.rootView = rootView;
    this.deliveryFeeLine = deliveryFeeLine;
    this.deliveryFeeName = deliveryFeeName;
    this.deliveryFeeValue = deliveryFeeValue;
    this.deliveryItemsHeader = deliveryItemsHeader;
    this.deliverySubtotalItems = deliverySubtotalItems;
    this.deliverySubtotalLine = deliverySubtotalLine;
    this.deliverySubtotalName = deliverySubtotalName;
    this.deliverySubtotalValue = deliverySubtotalValue;
    this.deliverySummary = deliverySummary;
    this.discountDivider = discountDivider;
    this.estimateSummary = estimateSummary;
    this.estimatedDeliveryDivider = estimatedDeliveryDivider;
    this.estimatedTotalDivider = estimatedTotalDivider;
    this.estimatedTotalName = estimatedTotalName;
    this.estimatedTotalValue = estimatedTotalValue;
    this.gorceryFeeLine = gorceryFeeLine;
    this.gorceryFeeName = gorceryFeeName;
    this.gorceryFeeValue = gorceryFeeValue;
    this.gorcerySubtotalItems = gorcerySubtotalItems;
    this.gorcerySubtotalLine = gorcerySubtotalLine;
    this.gorcerySubtotalName = gorcerySubtotalName;
    this.gorcerySubtotalValue = gorcerySubtotalValue;
    this.gorcerySummary = gorcerySummary;
    this.groceryItemsHeader = groceryItemsHeader;
    this.pcPointsName = pcPointsName;
    this.pcPointsValue = pcPointsValue;
    this.progressBar = progressBar;
    this.promoSummary = promoSummary;
    this.promotionDiscountName = promotionDiscountName;
    this.promotionDiscountValue = promotionDiscountValue;
    this.promotionLine = promotionLine;
    this.shipSubtotalTotalDivider = shipSubtotalTotalDivider;
    this.taxDivider = taxDivider;
    this.taxExcluded = taxExcluded;
    this.taxName = taxName;
    this.taxValue = taxValue;
    this.todaysSavingLine = todaysSavingLine;
    this.todaysSavingName = todaysSavingName;
    this.todaysSavingValue = todaysSavingValue;
  }

  /**
   * Returns the view bind was given, not necessarily the top view of the layout, because inflate
   * binds against the parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attach flag: the layout is always added into parent, and the binding is made from
   * parent. So parent must be non-null, and ids are looked up across everything parent contains.
   */
  @NonNull
  public static ViewMarketplaceOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time. This explicit test makes a null parent fail with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument LayoutInflater.inflate attaches the new views to
    // parent and returns parent. That is why the return value is not kept.
    inflater.inflate(R.layout.view_marketplace_order_summary, parent);
    // Binding against parent rather than against the inflated view means that if parent already
    // holds a view with one of these ids, findViewById can return that view instead of the one
    // just added.
    return ViewMarketplaceOrderSummaryBinding.bind(parent);
  }

  /**
   * Accepts any view whose subtree contains all 39 ids with the right widget classes. It needs no
   * particular class for the root itself, so rootView is stored without a cast.
   */
  @NonNull
  public static ViewMarketplaceOrderSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // A break jumps past the return to the error path, with id still holding the id just tried.
    // The block can't end normally, because its last statement returns.
    missingId: {
      // Lookups run in alphabetical order of id name, and the first miss stops the search. When
      // several views are absent, the error names the alphabetically first one: with both tax_name
      // and delivery_fee_line missing, delivery_fee_line is reported and tax_name is never
      // checked.
      id = R.id.delivery_fee_line;
      // findViewById is generic, so this assignment casts. If the id is on a view of another
      // class, bind throws ClassCastException rather than the missing-view error.
      LinearLayout deliveryFeeLine = rootView.findViewById(id);
      if (deliveryFeeLine == null) {
        break missingId;
      }

      id = R.id.delivery_fee_name;
      PcExpressTextView deliveryFeeName = rootView.findViewById(id);
      if (deliveryFeeName == null) {
        break missingId;
      }

      id = R.id.delivery_fee_value;
      PcExpressTextView deliveryFeeValue = rootView.findViewById(id);
      if (deliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.delivery_items_header;
      PcExpressTextView deliveryItemsHeader = rootView.findViewById(id);
      if (deliveryItemsHeader == null) {
        break missingId;
      }

      id = R.id.delivery_subtotal_items;
      PcExpressTextView deliverySubtotalItems = rootView.findViewById(id);
      if (deliverySubtotalItems == null) {
        break missingId;
      }

      id = R.id.delivery_subtotal_line;
      LinearLayout deliverySubtotalLine = rootView.findViewById(id);
      if (deliverySubtotalLine == null) {
        break missingId;
      }

      id = R.id.delivery_subtotal_name;
      PcExpressTextView deliverySubtotalName = rootView.findViewById(id);
      if (deliverySubtotalName == null) {
        break missingId;
      }

      id = R.id.delivery_subtotal_value;
      PcExpressTextView deliverySubtotalValue = rootView.findViewById(id);
      if (deliverySubtotalValue == null) {
        break missingId;
      }

      id = R.id.delivery_summary;
      LinearLayout deliverySummary = rootView.findViewById(id);
      if (deliverySummary == null) {
        break missingId;
      }

      id = R.id.discount_divider;
      View discountDivider = rootView.findViewById(id);
      if (discountDivider == null) {
        break missingId;
      }

      id = R.id.estimate_summary;
      LinearLayout estimateSummary = rootView.findViewById(id);
      if (estimateSummary == null) {
        break missingId;
      }

      id = R.id.estimated_delivery_divider;
      View estimatedDeliveryDivider = rootView.findViewById(id);
      if (estimatedDeliveryDivider == null) {
        break missingId;
      }

      id = R.id.estimated_total_divider;
      View estimatedTotalDivider = rootView.findViewById(id);
      if (estimatedTotalDivider == null) {
        break missingId;
      }

      id = R.id.estimated_total_name;
      PcExpressTextView estimatedTotalName = rootView.findViewById(id);
      if (estimatedTotalName == null) {
        break missingId;
      }

      id = R.id.estimated_total_value;
      PcExpressTextView estimatedTotalValue = rootView.findViewById(id);
      if (estimatedTotalValue == null) {
        break missingId;
      }

      id = R.id.gorcery_fee_line;
      LinearLayout gorceryFeeLine = rootView.findViewById(id);
      if (gorceryFeeLine == null) {
        break missingId;
      }

      id = R.id.gorcery_fee_name;
      PcExpressTextView gorceryFeeName = rootView.findViewById(id);
      if (gorceryFeeName == null) {
        break missingId;
      }

      id = R.id.gorcery_fee_value;
      PcExpressTextView gorceryFeeValue = rootView.findViewById(id);
      if (gorceryFeeValue == null) {
        break missingId;
      }

      id = R.id.gorcery_subtotal_items;
      PcExpressTextView gorcerySubtotalItems = rootView.findViewById(id);
      if (gorcerySubtotalItems == null) {
        break missingId;
      }

      id = R.id.gorcery_subtotal_line;
      LinearLayout gorcerySubtotalLine = rootView.findViewById(id);
      if (gorcerySubtotalLine == null) {
        break missingId;
      }

      id = R.id.gorcery_subtotal_name;
      PcExpressTextView gorcerySubtotalName = rootView.findViewById(id);
      if (gorcerySubtotalName == null) {
        break missingId;
      }

      id = R.id.gorcery_subtotal_value;
      PcExpressTextView gorcerySubtotalValue = rootView.findViewById(id);
      if (gorcerySubtotalValue == null) {
        break missingId;
      }

      id = R.id.gorcery_summary;
      LinearLayout gorcerySummary = rootView.findViewById(id);
      if (gorcerySummary == null) {
        break missingId;
      }

      id = R.id.grocery_items_header;
      PcExpressTextView groceryItemsHeader = rootView.findViewById(id);
      if (groceryItemsHeader == null) {
        break missingId;
      }

      id = R.id.pc_points_name;
      PcExpressTextView pcPointsName = rootView.findViewById(id);
      if (pcPointsName == null) {
        break missingId;
      }

      id = R.id.pc_points_value;
      PcExpressTextView pcPointsValue = rootView.findViewById(id);
      if (pcPointsValue == null) {
        break missingId;
      }

      // The one ProgressBar in the layout. A view with this id must be a ProgressBar or a
      // subclass, or the implicit cast fails as described above.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_summary;
      LinearLayout promoSummary = rootView.findViewById(id);
      if (promoSummary == null) {
        break missingId;
      }

      id = R.id.promotion_discount_name;
      PcExpressTextView promotionDiscountName = rootView.findViewById(id);
      if (promotionDiscountName == null) {
        break missingId;
      }

      id = R.id.promotion_discount_value;
      PcExpressTextView promotionDiscountValue = rootView.findViewById(id);
      if (promotionDiscountValue == null) {
        break missingId;
      }

      id = R.id.promotion_line;
      LinearLayout promotionLine = rootView.findViewById(id);
      if (promotionLine == null) {
        break missingId;
      }

      id = R.id.ship_subtotal_total_divider;
      View shipSubtotalTotalDivider = rootView.findViewById(id);
      if (shipSubtotalTotalDivider == null) {
        break missingId;
      }

      id = R.id.tax_divider;
      View taxDivider = rootView.findViewById(id);
      if (taxDivider == null) {
        break missingId;
      }

      id = R.id.tax_excluded;
      PcExpressTextView taxExcluded = rootView.findViewById(id);
      if (taxExcluded == null) {
        break missingId;
      }

      id = R.id.tax_name;
      PcExpressTextView taxName = rootView.findViewById(id);
      if (taxName == null) {
        break missingId;
      }

      id = R.id.tax_value;
      PcExpressTextView taxValue = rootView.findViewById(id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.todays_saving_line;
      LinearLayout todaysSavingLine = rootView.findViewById(id);
      if (todaysSavingLine == null) {
        break missingId;
      }

      id = R.id.todays_saving_name;
      PcExpressTextView todaysSavingName = rootView.findViewById(id);
      if (todaysSavingName == null) {
        break missingId;
      }

      id = R.id.todays_saving_value;
      PcExpressTextView todaysSavingValue = rootView.findViewById(id);
      if (todaysSavingValue == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The searched view itself is passed as the
      // root.
      return new ViewMarketplaceOrderSummaryBinding(rootView, deliveryFeeLine, deliveryFeeName,
          deliveryFeeValue, deliveryItemsHeader, deliverySubtotalItems, deliverySubtotalLine,
          deliverySubtotalName, deliverySubtotalValue, deliverySummary, discountDivider,
          estimateSummary, estimatedDeliveryDivider, estimatedTotalDivider, estimatedTotalName,
          estimatedTotalValue, gorceryFeeLine, gorceryFeeName, gorceryFeeValue,
          gorcerySubtotalItems, gorcerySubtotalLine, gorcerySubtotalName, gorcerySubtotalValue,
          gorcerySummary, groceryItemsHeader, pcPointsName, pcPointsValue, progressBar, promoSummary,
          promotionDiscountName, promotionDiscountValue, promotionLine, shipSubtotalTotalDivider,
          taxDivider, taxExcluded, taxName, taxValue, todaysSavingLine, todaysSavingName,
          todaysSavingValue);
    }
    // id is the last one assigned before the break, that is, the first missing view.
    // getResourceName gives the full package:type/entry form, so a missing tax_divider is reported
    // as a name ending in ":id/tax_divider".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same exception type as the null-parent check in inflate,
    // so one catch covers both failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
