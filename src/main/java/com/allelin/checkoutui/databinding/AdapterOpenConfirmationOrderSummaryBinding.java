/*
 * Wraps the adapter_open_confirmation_order_summary layout, rooted in a CardView, and keeps typed
 * references to its fourteen child views: text fields, the two row containers, a promo container
 * and a RecyclerView. Inflation always ends in bind. bind looks up each child by id inside the
 * given tree and throws on the first one it cannot find. Only a fully resolved tree produces a
 * binding. The fields are final, so each instance stays tied to a single view tree.
 */
package com.allelin.checkoutui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.checkoutui.R;

public final class AdapterOpenConfirmationOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PcExpressTextView fulfillmentFee;

  @NonNull
  public final PcExpressTextView fulfillmentFeeTitle;

  @NonNull
  public final PcExpressTextView numberOfItems;

  @NonNull
  public final PcExpressTextView points;

  @NonNull
  public final ConstraintLayout pointsRow;

  @NonNull
  public final PcExpressTextView pointsTitle;

  @NonNull
  public final LinearLayout promoSummary;

  /**
   * The field is typed RecyclerView, so it refers to the list view itself.
   */
  @NonNull
  public final RecyclerView promotionsSummaryAdapter;

  @NonNull
  public final PcExpressTextView subtotal;

  @NonNull
  public final PcExpressTextView taxTitle;

  @NonNull
  public final PcExpressTextView taxValue;

  @NonNull
  public final PcExpressTextView total;

  @NonNull
  public final ConstraintLayout totalRow;

  @NonNull
  public final PcExpressTextView totalTitle;

  /**
   * Reached only from bind after all fourteen lookups have succeeded; the argument order must
   * match the field order used in bind's return statement.
   */
  private AdapterOpenConfirmationOrderSummaryBinding(@NonNull CardView rootView,
      @NonNull PcExpressTextView fulfillmentFee,
      @NonNull PcExpressTextView fulfillmentFeeTitle,
      @NonNull PcExpressTextView numberOfItems,
      @NonNull PcExpressTextView points,
      @NonNull ConstraintLayout pointsRow,
      @NonNull PcExpressTextView pointsTitle,
      @NonNull LinearLayout promoSummary,
      @NonNull RecyclerView promotionsSummaryAdapter,
      @NonNull PcExpressTextView subtotal,
      @NonNull PcExpressTextView taxTitle,
      @NonNull PcExpressTextView taxValue,
      @NonNull PcExpressTextView total,
      @NonNull ConstraintLayout totalRow,
      @NonNull PcExpressTextView totalTitle) {
    this.rootView = rootView;
    this.fulfillmentFee = fulfillmentFee;
    this.fulfillmentFeeTitle = fulfillmentFeeTitle;
    this.numberOfItems = numberOfItems;
    this.points = points;
    this.pointsRow = pointsRow;
    this.pointsTitle = pointsTitle;
    this.promoSummary = promoSummary;
    this.promotionsSummaryAdapter = promotionsSummaryAdapter;
    this.subtotal = subtotal;
    this.taxTitle = taxTitle;
    this.taxValue = taxValue;
    this.total = total;
    this.totalRow = totalRow;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOpenConfirmationOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOpenConfirmationOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own CardView root rather than parent. Attaching is
    // then done manually, so passing attachToParent true with a null parent ends in a call on
    // null.
    View root = inflater.inflate(R.layout.adapter_open_confirmation_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOpenConfirmationOrderSummaryBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it identifies the view that was
    // missing.
    int id;
    // The labeled block gives every failed lookup one exit. Lookups run in field order, so if both
    // points_row and total_row are missing, only points_row is reported.
    missingId: {
      // The layout ids mix camelCase (fulfillmentFee, taxTitle) and snake_case (points_row,
      // promo_summary), while every field name is camelCase. When searching the layout, use the
      // R.id reference shown here, not the field name.
      id = R.id.fulfillmentFee;
      PcExpressTextView fulfillmentFee = rootView.findViewById(id);
      if (fulfillmentFee == null) {
        break missingId;
      }

      id = R.id.fulfillmentFeeTitle;
      PcExpressTextView fulfillmentFeeTitle = rootView.findViewById(id);
      if (fulfillmentFeeTitle == null) {
        break missingId;
      }

      id = R.id.numberOfItems;
      PcExpressTextView numberOfItems = rootView.findViewById(id);
      if (numberOfItems == null) {
        break missingId;
      }

      id = R.id.points;
      PcExpressTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_row;
      ConstraintLayout pointsRow = rootView.findViewById(id);
      if (pointsRow == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      PcExpressTextView pointsTitle = rootView.findViewById(id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.promo_summary;
      LinearLayout promoSummary = rootView.findViewById(id);
      if (promoSummary == null) {
        break missingId;
      }

      id = R.id.promotions_summary_adapter;
      RecyclerView promotionsSummaryAdapter = rootView.findViewById(id);
      if (promotionsSummaryAdapter == null) {
        break missingId;
      }

      id = R.id.subtotal;
      PcExpressTextView subtotal = rootView.findViewById(id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.taxTitle;
      PcExpressTextView taxTitle = rootView.findViewById(id);
      if (taxTitle == null) {
        break missingId;
      }

      id = R.id.taxValue;
      PcExpressTextView taxValue = rootView.findViewById(id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.total;
      PcExpressTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_row;
      ConstraintLayout totalRow = rootView.findViewById(id);
      if (totalRow == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      PcExpressTextView totalTitle = rootView.findViewById(id);
      if (totalTitle == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the root passed to bind is not a CardView, even
      // after all children were found.
      return new AdapterOpenConfirmationOrderSummaryBinding((CardView) rootView, fulfillmentFee,
          fulfillmentFeeTitle, numberOfItems, points, pointsRow, pointsTitle, promoSummary,
          promotionsSummaryAdapter, subtotal, taxTitle, taxValue, total, totalRow, totalTitle);
    }
    // The int id is converted to its readable package:type/entry name so the exception identifies
    // the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
