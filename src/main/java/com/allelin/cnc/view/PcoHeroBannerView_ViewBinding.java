/*
 * Finds the banner's title, points and reward text views by id, assigns them to its fields, and
 * nulls them on unbind. A missing id or a wrong view type throws during construction, and unbind
 * throws if it runs a second time because target has already been cleared.
 */
package com.allelin.cnc.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

import pco.offers.views.PcOptimumTextView;

public class PcoHeroBannerView_ViewBinding implements Unbinder {
  private PcoHeroBannerView target;

  @UiThread
  public PcoHeroBannerView_ViewBinding(PcoHeroBannerView target) {
    this(target, target);
  }

  @UiThread
  public PcoHeroBannerView_ViewBinding(PcoHeroBannerView target, View source) {
    this.target = target;

    // Each view must be a PcOptimumTextView; the quoted field name is used only in the failure
    // message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'titleTextView'", PcOptimumTextView.class);
    target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.banner_points, "field 'pointsTextView'", PcOptimumTextView.class);
    target.rewardTextView = Utils.findRequiredViewAsType(source, R.id.banner_reward, "field 'rewardTextView'", PcOptimumTextView.class);
  }

  @Override
  public void unbind() {
    PcoHeroBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.pointsTextView = null;
    target.rewardTextView = null;
  }
}
