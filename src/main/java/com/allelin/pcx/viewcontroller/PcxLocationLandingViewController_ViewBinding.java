/*
 * Connects PcxLocationLandingViewController's two buttons, two selectable items and progress bar
 * to views in its layout. The constructor looks each one up by id, checks its type, and assigns it
 * to the controller's package-visible fields. unbind clears all five fields so the controller no
 * longer holds the views, and it can be called only once.
 */
package com.allelin.pcx.viewcontroller;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.pcx.ui.widget.PcxSelectableItem;

public class PcxLocationLandingViewController_ViewBinding implements Unbinder {
  private PcxLocationLandingViewController target;

  public PcxLocationLandingViewController_ViewBinding(PcxLocationLandingViewController target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // an inflated layout must contain all five views.
    target.useLocationButton = Utils.findRequiredViewAsType(source, R.id.btn_pcx_landing_use_location, "field 'useLocationButton'", Button.class);
    target.startShoppingCta = Utils.findRequiredViewAsType(source, R.id.btn_pcx_locator_cta, "field 'startShoppingCta'", Button.class);
    target.provinceSelector = Utils.findRequiredViewAsType(source, R.id.pcx_selectable_location_landing_select_province, "field 'provinceSelector'", PcxSelectableItem.class);
    target.bannerSelector = Utils.findRequiredViewAsType(source, R.id.pcx_selectable_location_landing_select_store, "field 'bannerSelector'", PcxSelectableItem.class);
    target.locationProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_use_location, "field 'locationProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PcxLocationLandingViewController target = this.target;
    // A repeated unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useLocationButton = null;
    target.startShoppingCta = null;
    target.provinceSelector = null;
    target.bannerSelector = null;
    target.locationProgress = null;
  }
}
