/*
 * Binds the offer details layout: a CoordinatorLayout root and eleven required descendants,
 * including layouts, lists, a loading view and a shimmer container. inflate builds the layout,
 * optionally adding it to a parent, and forwards the root to bind. bind finds every descendant by
 * id in a fixed order and builds the holder only when none is missing. Otherwise it throws a
 * NullPointerException with the resource name of the first id that was not found.
 */
package com.allelin.cnc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;
import com.allelin.producttile.list.ProductTileListRecyclerView;
import com.allelin.shimmer.layouts.ShimmerFrameLayout;

import pco.offers.views.OfferDetailsLayout;
import pco.offers.views.SwipeOfferCard;

public final class ViewControllerPcoOfferDetailsBinding implements ViewBinding {
  /**
   * The layout root, cast in bind from the incoming view and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LDImageButton collapseButton;

  /**
   * Each lookup result is assigned to a declared type, and that assignment casts it. So a view
   * with the right id but an unrelated class, e.g. a plain FrameLayout under content, throws a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final OfferDetailsLayout details;

  @NonNull
  public final RelativeLayout detailsContainer;

  /**
   * Declared as plain View, so any widget carrying this id passes the check.
   */
  @NonNull
  public final View detailsDivider;

  @NonNull
  public final SwipeOfferCard header;

  @NonNull
  public final LDLoadingView loadingView;

  /**
   * Also a plain View; only its presence is enforced.
   */
  @NonNull
  public final View previewOverlay;

  @NonNull
  public final ProductTileListRecyclerView productsV2;

  @NonNull
  public final LDProductRecyclerView relatedProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ViewControllerPcoOfferDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LDImageButton collapseButton, @NonNull RelativeLayout content,
      @NonNull OfferDetailsLayout details, @NonNull RelativeLayout detailsContainer,
      @NonNull View detailsDivider, @NonNull SwipeOfferCard header,
      @NonNull LDLoadingView loadingView, @NonNull View previewOverlay,
      @NonNull ProductTileListRecyclerView productsV2,
      @NonNull LDProductRecyclerView relatedProducts,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.content = content;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.detailsDivider = detailsDivider;
    this.header = header;
    this.loadingView = loadingView;
    this.previewOverlay = previewOverlay;
    this.productsV2 = productsV2;
    this.relatedProducts = relatedProducts;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerPcoOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root stays detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerPcoOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives proper layout parameters while bind
    // still receives the layout's own root. When attachToParent is true, addView attaches it and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.view_controller_pco_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerPcoOfferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the break carries the exact id that returned null. Lookups
    // run in declaration order: if related_products is absent, nine views are found and only
    // related_products is reported. findViewById searches the whole subtree under the root.
    missingId: {
      id = R.id.collapse_button;
      LDImageButton collapseButton = rootView.findViewById(id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.details;
      OfferDetailsLayout details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_container;
      RelativeLayout detailsContainer = rootView.findViewById(id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_divider;
      View detailsDivider = rootView.findViewById(id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = R.id.header;
      SwipeOfferCard header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LDLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.preview_overlay;
      View previewOverlay = rootView.findViewById(id);
      if (previewOverlay == null) {
        break missingId;
      }

      id = R.id.productsV2;
      ProductTileListRecyclerView productsV2 = rootView.findViewById(id);
      if (productsV2 == null) {
        break missingId;
      }

      id = R.id.related_products;
      LDProductRecyclerView relatedProducts = rootView.findViewById(id);
      if (relatedProducts == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Only reached once all eleven lookups succeeded; the root cast fails if the root is not a
      // CoordinatorLayout.
      return new ViewControllerPcoOfferDetailsBinding((CoordinatorLayout) rootView, collapseButton,
          content, details, detailsContainer, detailsDivider, header, loadingView, previewOverlay,
          productsV2, relatedProducts, shimmerLayout);
    }
    // Maps the failing id to its qualified resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
