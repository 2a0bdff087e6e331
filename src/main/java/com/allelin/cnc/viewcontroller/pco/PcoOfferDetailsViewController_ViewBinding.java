/*
 * Finds nine views of the offer-details layout by id, assigns them to
 * PcoOfferDetailsViewController's @BindView fields, and sets them back to null on unbind.
 * preview_overlay is looked up without a type check because its field is a plain View. The other
 * eight are cast to their declared classes.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

import pco.offers.views.OfferDetailsLayout;
import pco.offers.views.SwipeOfferCard;

public class PcoOfferDetailsViewController_ViewBinding implements Unbinder {
  private PcoOfferDetailsViewController target;

  /**
   * Any missing id or type mismatch throws here, so source must be a view inflated from a layout
   * that contains all nine ids.
   */
  public PcoOfferDetailsViewController_ViewBinding(PcoOfferDetailsViewController target,
      View source) {
    this.target = target;

    target.headerCard = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerCard'", SwipeOfferCard.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details, "field 'detailsView'", OfferDetailsLayout.class);
    target.overlayView = Utils.findRequiredView(source, R.id.preview_overlay, "field 'overlayView'");
    target.detailsContainer = Utils.findRequiredViewAsType(source, R.id.details_container, "field 'detailsContainer'", RelativeLayout.class);
    target.collapseButton = Utils.findRequiredViewAsType(source, R.id.collapse_button, "field 'collapseButton'", LDImageButton.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.related_products, "field 'recyclerView'", LDProductRecyclerView.class);
    target.productV2RecyclerView = Utils.findRequiredViewAsType(source, R.id.productsV2, "field 'productV2RecyclerView'", ProductTileListRecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    PcoOfferDetailsViewController target = this.target;
    // unbind works only once. Clearing this.target before the fields stops this binding from
    // holding the controller, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerCard = null;
    target.detailsView = null;
    target.overlayView = null;
    target.detailsContainer = null;
    target.collapseButton = null;
    target.loadingView = null;
    target.recyclerView = null;
    target.productV2RecyclerView = null;
    target.shimmerLayout = null;
  }
}
