/*
 * Connects a marketplace banner holder to its row view: the constructor finds the description text
 * view and the external link image by id and stores them in the holder's fields, and unbind sets
 * both back to null. A missing id or a wrong view type throws during construction.
 */
package com.allelin.cnc.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.allelin.pizazz.component.widget.PcExpressTextView;

import com.allelin.cnc.R;

public class CartAdapter$MarketplaceBannerViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.MarketplaceBannerViewHolder target;

  @UiThread
  public CartAdapter$MarketplaceBannerViewHolder_ViewBinding(
      CartAdapter.MarketplaceBannerViewHolder target, View source) {
    this.target = target;

    target.marketplaceBannerDescription = Utils.findRequiredViewAsType(source, R.id.marketplace_banner_description, "field 'marketplaceBannerDescription'", PcExpressTextView.class);
    target.marketplaceBannerLink = Utils.findRequiredViewAsType(source, R.id.marketplace_banner_external_link, "field 'marketplaceBannerLink'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.MarketplaceBannerViewHolder target = this.target;
    // Only one unbind is allowed, because the first call drops the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketplaceBannerDescription = null;
    target.marketplaceBannerLink = null;
  }
}
