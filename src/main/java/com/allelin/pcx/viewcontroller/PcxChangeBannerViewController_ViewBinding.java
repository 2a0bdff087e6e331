/*
 * Connects PcxChangeBannerViewController's logo image and progress bar fields to views in its
 * layout. The constructor assigns them by id, and unbind clears them once. The progress bar id
 * comes from the pcx resource class, not the main one.
 */
package com.allelin.pcx.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class PcxChangeBannerViewController_ViewBinding implements Unbinder {
  private PcxChangeBannerViewController target;

  public PcxChangeBannerViewController_ViewBinding(PcxChangeBannerViewController target,
      View source) {
    this.target = target;

    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.iv_banner_logo, "field 'bannerImageView'", ImageView.class);
    // Throws if the layout has no view with this id, or if that view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, com.allelin.pcx.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PcxChangeBannerViewController target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
    target.progressBar = null;
  }
}
