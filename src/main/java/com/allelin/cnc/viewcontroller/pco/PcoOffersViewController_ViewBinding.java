/*
 * Wires four views of PcoOffersViewController from its inflated layout and later clears them. The
 * constructor looks up each view by id in the source view and casts it to the field's type. unbind
 * nulls the same fields so that the controller no longer holds the view tree.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.cnc.view.PcoHeroBannerView;
import com.allelin.common.ui.utils.LDLoadingView;

import pco.offers.views.PcOptimumTextView;

public class PcoOffersViewController_ViewBinding implements Unbinder {
  private PcoOffersViewController target;

  /**
   * Each lookup fails at once if the layout has no view with that id or the view has a different
   * type, so the controller never starts with a null field.
   */
  public PcoOffersViewController_ViewBinding(PcoOffersViewController target, View source) {
    this.target = target;

    target.heroBannerView = Utils.findRequiredViewAsType(source, R.id.hero_banner, "field 'heroBannerView'", PcoHeroBannerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.offers, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
    target.loadedHeader = Utils.findRequiredViewAsType(source, R.id.tv_offers_loaded, "field 'loadedHeader'", PcOptimumTextView.class);
  }

  @Override
  public void unbind() {
    PcoOffersViewController target = this.target;
    // A null target means unbind has already run, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heroBannerView = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.loadedHeader = null;
  }
}
