/*
 * Keeps typed references to the views of the order summary card: its fee, subtotal, item-count,
 * points, tax and total rows, its separate grocery and shipping sections, and a promotions list.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or pass an existing root to bind. bind resolves twenty-two ids in declaration order and
 * stops with an exception at the first one that is missing. A returned instance therefore holds
 * every view, and each stays the same for the holder's lifetime.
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

/**
 * Exposes views, not data. Filling in amounts, hiding the points or shipping sections, and setting
 * up the list are all left to the caller.
 */
public final class AdapterOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PcExpressTextView fulfillmentFee;

  @NonNull
  public final PcExpressTextView fulfillmentFeeTitle;

  @NonNull
  public final LinearLayout groceryDetails;

  @NonNull
  public final PcExpressTextView groceryItemsHeader;

  @NonNull
  public final PcExpressTextView grocerySubtotal;

  @NonNull
  public final PcExpressTextView marketplaceItemsHeader;

  @NonNull
  public final PcExpressTextView numberOfGroceryItems;

  @NonNull
  public final PcExpressTextView numberOfShippingItems;

  @NonNull
  public final PcExpressTextView points;

  @NonNull
  public final ConstraintLayout pointsRow;

  @NonNull
  public final PcExpressTextView pointsTitle;

  /**
   * Typed as RecyclerView; bind only finds it, and any adapter or layout manager has to be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView promotionsSummaryAdapter;

  @NonNull
  public final View promotionsSummarySeparator;

  @NonNull
  public final LinearLayout shippingDetails;

  @NonNull
  public final PcExpressTextView shippingFeeTitle;

  @NonNull
  public final PcExpressTextView shippingFeeValue;

  @NonNull
  public final PcExpressTextView shippingSubtotal;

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
   * Only bind calls this, after each of the twenty-two views has passed its null check; argument
   * order must match the field list.
   */
  private AdapterOrderSummaryBinding(@NonNull CardView rootView,
      @NonNull PcExpressTextView fulfillmentFee, @NonNull PcExpressTextView fulfillmentFeeTitle,
      @NonNull LinearLayout groceryDetails, @NonNull PcExpressTextView groceryItemsHeader,
      @NonNull PcExpressTextView grocerySubtotal,
      @NonNull PcExpressTextView marketplaceItemsHeader,
      @NonNull PcExpressTextView numberOfGroceryItems,
      @NonNull PcExpressTextView numberOfShippingItems, @NonNull PcExpressTextView points,
      @NonNull ConstraintLayout pointsRow, @NonNull PcExpressTextView pointsTitle,
      @NonNull RecyclerView promotionsSummaryAdapter, @NonNull View promotionsSummarySeparator,
      @NonNull LinearLayout shippingDetails, @NonNull PcExpressTextView shippingFeeTitle,
      @NonNull PcExpressTextView shippingFeeValue, @NonNull PcExpressTextView shippingSubtotal,
      @NonNull PcExpressTextView taxTitle, @NonNull PcExpressTextView taxValue,
      @NonNull PcExpressTextView total, @NonNull ConstraintLayout totalRow,
      @NonNull PcExpressTextView totalTitle) {
    this.rootView = rootView;
    this.fulfillmentFee = fulfillmentFee;
    this.fulfillmentFeeTitle = fulfillmentFeeTitle;
    this.groceryDetails = groceryDetails;
    this.groceryItemsHeader = groceryItemsHeader;
    this.grocerySubtotal = grocerySubtotal;
    this.marketplaceItemsHeader = marketplaceItemsHeader;
    this.numberOfGroceryItems = numberOfGroceryItems;
    this.numberOfShippingItems = numberOfShippingItems;
    this.points = points;
    this.pointsRow = pointsRow;
    this.pointsTitle = pointsTitle;
    this.promotionsSummaryAdapter = promotionsSummaryAdapter;
    this.promotionsSummarySeparator = promotionsSummarySeparator;
    this.shippingDetails = shippingDetails;
    this.shippingFeeTitle = shippingFeeTitle;
    this.shippingFeeValue = shippingFeeValue;
    this.shippingSubtotal = shippingSubtotal;
    this.taxTitle = taxTitle;
    this.taxValue = taxValue;
    this.total = total;
    this.totalRow = totalRow;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card itself, not a wrapper, so adding it to a container moves every bound view
    // with it.
    return rootView;
  }

  @NonNull
  public static AdapterOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so layout params from a container are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is always the inflated card; parent is
    // used only to build its layout params.
    View root = inflater.inflate(R.layout.adapter_order_summary, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the card was attached, lookups start from the card, so views elsewhere in
    // parent are not searched from here.
    return bind(root);
  }

  @NonNull
  public static AdapterOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id naming it. Example: if grocerySubtotal were
    // absent, the first four lookups succeed, id is R.id.grocerySubtotal at the break, and the
    // message names that entry.
    missingId: {
      // The ids mix camelCase and snake_case entries; each lookup must use the exact R.id name the
      // layout declares, or that lookup fails and bind throws.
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

      id = R.id.grocery_details;
      LinearLayout groceryDetails = rootView.findViewById(id);
      if (groceryDetails == null) {
        break missingId;
      }

      id = R.id.grocery_items_header;
      PcExpressTextView groceryItemsHeader = rootView.findViewById(id);
      if (groceryItemsHeader == null) {
        break missingId;
      }

      id = R.id.grocerySubtotal;
      PcExpressTextView grocerySubtotal = rootView.findViewById(id);
      if (grocerySubtotal == null) {
        break missingId;
      }

      id = R.id.marketplace_items_header;
      PcExpressTextView marketplaceItemsHeader = rootView.findViewById(id);
      if (marketplaceItemsHeader == null) {
        break missingId;
      }

      id = R.id.numberOfGroceryItems;
      PcExpressTextView numberOfGroceryItems = rootView.findViewById(id);
      if (numberOfGroceryItems == null) {
        break missingId;
      }

      id = R.id.numberOfShippingItems;
      PcExpressTextView numberOfShippingItems = rootView.findViewById(id);
      if (numberOfShippingItems == null) {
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

      // findViewById searches the card's whole subtree, so this list can sit at any depth in the
      // layout as long as its id is unique there.
      id = R.id.promotions_summary_adapter;
      RecyclerView promotionsSummaryAdapter = rootView.findViewById(id);
      if (promotionsSummaryAdapter == null) {
        break missingId;
      }

      id = R.id.promotions_summary_separator;
      View promotionsSummarySeparator = rootView.findViewById(id);
      if (promotionsSummarySeparator == null) {
        break missingId;
      }

      id = R.id.shipping_details;
      LinearLayout shippingDetails = rootView.findViewById(id);
      if (shippingDetails == null) {
        break missingId;
      }

      id = R.id.shipping_fee_title;
      PcExpressTextView shippingFeeTitle = rootView.findViewById(id);
      if (shippingFeeTitle == null) {
        break missingId;
      }

      id = R.id.shippingFeeValue;
      PcExpressTextView shippingFeeValue = rootView.findViewById(id);
      if (shippingFeeValue == null) {
        break missingId;
      }

      id = R.id.shippingSubtotal;
      PcExpressTextView shippingSubtotal = rootView.findViewById(id);
      if (shippingSubtotal == null) {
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

      // Only runs once all lookups return non-null; the cast requires the layout's root element to
      // be a CardView, or ClassCastException is thrown.
      return new AdapterOrderSummaryBinding((CardView) rootView, fulfillmentFee, fulfillmentFeeTitle,
          groceryDetails, groceryItemsHeader, grocerySubtotal, marketplaceItemsHeader,
          numberOfGroceryItems, numberOfShippingItems, points, pointsRow, pointsTitle,
          promotionsSummaryAdapter, promotionsSummarySeparator, shippingDetails, shippingFeeTitle,
          shippingFeeValue, shippingSubtotal, taxTitle, taxValue, total, totalRow, totalTitle);
    }
    // Reports the symbolic resource name rather than the raw integer, so the failing entry can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means a layout that lacks any of the twenty-two views cannot yield a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
