/*
 * Looks up the cart screen's views in a given root view, stores them in a CartViewController's
 * fields, sends the search view's clicks to that controller's searchClicked, and later undoes all
 * of it. The constructor does every lookup at once, so the layout passed as source must contain
 * each listed id. unbind may then be called at most once, and after it the controller holds no
 * view references.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.CartEntryRecyclerView;

public class CartViewController_ViewBinding implements Unbinder {
  /**
   * Controller being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private CartViewController target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296770;

  public CartViewController_ViewBinding(CartViewController target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted text names the field in that error.
    target.cartEntries = Utils.findRequiredViewAsType(source, R.id.cart_entries, "field 'cartEntries'", CartEntryRecyclerView.class);
    target.footerSubtitle = Utils.findRequiredViewAsType(source, R.id.cart_footer_subtitle, "field 'footerSubtitle'", LDTextView.class);
    target.footerTitle = Utils.findRequiredViewAsType(source, R.id.cart_footer_title, "field 'footerTitle'", LDTextView.class);
    target.checkout = Utils.findRequiredViewAsType(source, R.id.checkout_btn, "field 'checkout'", LDButton.class);
    target.cartFooter = Utils.findRequiredViewAsType(source, R.id.cart_footer, "field 'cartFooter'", ConstraintLayout.class);
    target.footerContainer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footerContainer'", ConstraintLayout.class);
    // emptyState and marketplaceBanner are requested as plain View, so any view type satisfies
    // them.
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyState'");
    target.cartEmptySnackbarTitle = Utils.findRequiredViewAsType(source, R.id.cart_snackbar_title, "field 'cartEmptySnackbarTitle'", LDTextView.class);
    target.cartEmptySnackbarLayout = Utils.findRequiredViewAsType(source, R.id.cart_empty_snackbar_layout, "field 'cartEmptySnackbarLayout'", ConstraintLayout.class);
    target.emptyStateSubtitle = Utils.findRequiredViewAsType(source, R.id.empty_state_subtitle, "field 'emptyStateSubtitle'", LDTextView.class);
    // The search view is looked up once and serves as both the emptyStateButton field and the
    // click source, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.search, "field 'emptyStateButton' and method 'searchClicked'");
    target.emptyStateButton = Utils.castView(view, R.id.search, "field 'emptyStateButton'", LDButton.class);
    view2131296770 = view;
    // The debouncing listener drops clicks that come in rapid succession, so a quick double tap
    // does not run searchClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
    target.shopScanOfflineView = Utils.findRequiredViewAsType(source, R.id.shop_scan_offline_view, "field 'shopScanOfflineView'", ConstraintLayout.class);
    target.marketplaceBanner = Utils.findRequiredView(source, R.id.marketplace_banner_legacy_cart, "field 'marketplaceBanner'");
    target.marketplaceBannerDescription = Utils.findRequiredViewAsType(source, R.id.marketplace_banner_description, "field 'marketplaceBannerDescription'", PcExpressTextView.class);
  }

  @Override
  public void unbind() {
    CartViewController target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartEntries = null;
    target.footerSubtitle = null;
    target.footerTitle = null;
    target.checkout = null;
    target.cartFooter = null;
    target.footerContainer = null;
    target.emptyState = null;
    target.cartEmptySnackbarTitle = null;
    target.cartEmptySnackbarLayout = null;
    target.emptyStateSubtitle = null;
    target.emptyStateButton = null;
    target.shopScanOfflineView = null;
    target.marketplaceBanner = null;
    target.marketplaceBannerDescription = null;

    // Removing the listener means the view no longer holds the anonymous listener, which captures
    // the controller.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
