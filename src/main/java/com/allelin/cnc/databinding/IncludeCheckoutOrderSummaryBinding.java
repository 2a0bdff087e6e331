/*
 * Holds typed references to the views of the checkout order summary layout under a
 * HeaderCardLayout root, so callers can reach its text rows, dividers, info icons, promo code view
 * and two AccessibleConstraintLayout sections without repeated lookups. A caller either inflates
 * the layout through one of the two inflate methods or passes an already inflated root to bind.
 * Both routes end in bind, which looks up twenty-one child views by ID and throws if any is
 * absent. Only after every lookup succeeds does it build the instance, and every reference is
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.accessibility.AccessibleConstraintLayout;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.HeaderCardLayout;
import com.allelin.common.view.PromoCodeView;

public final class IncludeCheckoutOrderSummaryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as the narrower HeaderCardLayout
   * type.
   */
  @NonNull
  private final HeaderCardLayout rootView;

  @NonNull
  public final LDTextView estimatedTotal;

  @NonNull
  public final View estimatedTotalDivide;

  @NonNull
  public final LDTextView estimatedTotalPrice;

  @NonNull
  public final LDTextView pcEarned;

  @NonNull
  public final LDTextView pcEarnedPoints;

  @NonNull
  public final ImageView pcInfo;

  @NonNull
  public final LDTextView pickupFee;

  @NonNull
  public final View pickupFeeDivide;

  @NonNull
  public final LDTextView pickupFeePrice;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final AccessibleConstraintLayout savingsLayout;

  @NonNull
  public final LDTextView subtotal;

  @NonNull
  public final View subtotalDivide;

  @NonNull
  public final LDTextView subtotalItemCount;

  @NonNull
  public final LDTextView subtotalPrice;

  @NonNull
  public final LDTextView tax;

  @NonNull
  public final LDTextView taxPrice;

  @NonNull
  public final LDTextView todaySavings;

  @NonNull
  public final LDTextView todaySavingsPrice;

  @NonNull
  public final ImageView totalInfo;

  @NonNull
  public final AccessibleConstraintLayout totalLayout;

  /**
   * Private, so instances come only from bind; it stores the views as given and checks nothing,
   * relying on bind's null checks for the non-null guarantee on every public field.
   */
  private IncludeCheckoutOrderSummaryBinding(@NonNull HeaderCardLayout rootView,
      @NonNull LDTextView estimatedTotal, @NonNull View estimatedTotalDivide,
      @NonNull LDTextView estimatedTotalPrice, @NonNull LDTextView pcEarned,
      @NonNull LDTextView pcEarnedPoints, @NonNull ImageView pcInfo, @NonNull LDTextView pickupFee,
      @NonNull View pickupFeeDivide, @NonNull LDTextView pickupFeePrice,
      @NonNull PromoCodeView promoCodeView, @NonNull AccessibleConstraintLayout savingsLayout,
      @NonNull LDTextView subtotal, @NonNull View subtotalDivide,
      @NonNull LDTextView subtotalItemCount, @NonNull LDTextView subtotalPrice,
      @NonNull LDTextView tax, @NonNull LDTextView taxPrice, @NonNull LDTextView todaySavings,
      @NonNull LDTextView todaySavingsPrice, @NonNull ImageView totalInfo,
      @NonNull AccessibleConstraintLayout totalLayout) {
    this.rootView = rootView;
    this.estimatedTotal = estimatedTotal;
    this.estimatedTotalDivide = estimatedTotalDivide;
    this.estimatedTotalPrice = estimatedTotalPrice;
    this.pcEarned = pcEarned;
    this.pcEarnedPoints = pcEarnedPoints;
    this.pcInfo = pcInfo;
    this.pickupFee = pickupFee;
    this.pickupFeeDivide = pickupFeeDivide;
    this.pickupFeePrice = pickupFeePrice;
    this.promoCodeView = promoCodeView;
    this.savingsLayout = savingsLayout;
    this.subtotal = subtotal;
    this.subtotalDivide = subtotalDivide;
    this.subtotalItemCount = subtotalItemCount;
    this.subtotalPrice = subtotalPrice;
    this.tax = tax;
    this.taxPrice = taxPrice;
    this.todaySavings = todaySavings;
    this.todaySavingsPrice = todaySavingsPrice;
    this.totalInfo = totalInfo;
    this.totalLayout = totalLayout;
  }

  /**
   * The covariant return type lets callers use HeaderCardLayout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public HeaderCardLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static IncludeCheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since the attach step calls
   * addView on it directly.
   */
  @NonNull
  public static IncludeCheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even with a parent. The parent then only supplies layout
    // params, and the inflater returns the inflated card rather than the parent. The explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.include_checkout_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected IDs, not only one from inflate; findViewById
   * checks the root and all its descendants.
   */
  @NonNull
  public static IncludeCheckoutOrderSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below, with
    // id still holding the ID that failed.
    missingId: {
      // The lookups run in field order, so if both estimated_total and tax were absent, the
      // exception would name estimated_total.
      id = R.id.estimated_total;
      // findViewById is generic, so assigning to an LDTextView inserts a cast; a view with this ID
      // but another type throws ClassCastException instead of reaching the null check.
      LDTextView estimatedTotal = rootView.findViewById(id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.estimated_total_divide;
      View estimatedTotalDivide = rootView.findViewById(id);
      if (estimatedTotalDivide == null) {
        break missingId;
      }

      id = R.id.estimated_total_price;
      LDTextView estimatedTotalPrice = rootView.findViewById(id);
      if (estimatedTotalPrice == null) {
        break missingId;
      }

      id = R.id.pc_earned;
      LDTextView pcEarned = rootView.findViewById(id);
      if (pcEarned == null) {
        break missingId;
      }

      id = R.id.pc_earned_points;
      LDTextView pcEarnedPoints = rootView.findViewById(id);
      if (pcEarnedPoints == null) {
        break missingId;
      }

      id = R.id.pc_info;
      ImageView pcInfo = rootView.findViewById(id);
      if (pcInfo == null) {
        break missingId;
      }

      id = R.id.pickup_fee;
      LDTextView pickupFee = rootView.findViewById(id);
      if (pickupFee == null) {
        break missingId;
      }

      id = R.id.pickup_fee_divide;
      View pickupFeeDivide = rootView.findViewById(id);
      if (pickupFeeDivide == null) {
        break missingId;
      }

      id = R.id.pickup_fee_price;
      LDTextView pickupFeePrice = rootView.findViewById(id);
      if (pickupFeePrice == null) {
        break missingId;
      }

      id = R.id.promo_code_view;
      PromoCodeView promoCodeView = rootView.findViewById(id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.savings_layout;
      AccessibleConstraintLayout savingsLayout = rootView.findViewById(id);
      if (savingsLayout == null) {
        break missingId;
      }

      id = R.id.subtotal;
      LDTextView subtotal = rootView.findViewById(id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_divide;
      View subtotalDivide = rootView.findViewById(id);
      if (subtotalDivide == null) {
        break missingId;
      }

      id = R.id.subtotal_item_count;
      LDTextView subtotalItemCount = rootView.findViewById(id);
      if (subtotalItemCount == null) {
        break missingId;
      }

      id = R.id.subtotal_price;
      LDTextView subtotalPrice = rootView.findViewById(id);
      if (subtotalPrice == null) {
        break missingId;
      }

      id = R.id.tax;
      LDTextView tax = rootView.findViewById(id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_price;
      LDTextView taxPrice = rootView.findViewById(id);
      if (taxPrice == null) {
        break missingId;
      }

      id = R.id.today_savings;
      LDTextView todaySavings = rootView.findViewById(id);
      if (todaySavings == null) {
        break missingId;
      }

      id = R.id.today_savings_price;
      LDTextView todaySavingsPrice = rootView.findViewById(id);
      if (todaySavingsPrice == null) {
        break missingId;
      }

      id = R.id.total_info;
      ImageView totalInfo = rootView.findViewById(id);
      if (totalInfo == null) {
        break missingId;
      }

      id = R.id.total_layout;
      AccessibleConstraintLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. A root that is not a HeaderCardLayout
      // fails here with ClassCastException, even though its children were found.
      return new IncludeCheckoutOrderSummaryBinding((HeaderCardLayout) rootView, estimatedTotal,
          estimatedTotalDivide, estimatedTotalPrice, pcEarned, pcEarnedPoints, pcInfo, pickupFee,
          pickupFeeDivide, pickupFeePrice, promoCodeView, savingsLayout, subtotal, subtotalDivide,
          subtotalItemCount, subtotalPrice, tax, taxPrice, todaySavings, todaySavingsPrice,
          totalInfo, totalLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the crash
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
