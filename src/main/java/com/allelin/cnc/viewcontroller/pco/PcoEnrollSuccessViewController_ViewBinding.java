/*
 * Connects PcoEnrollSuccessViewController's ten view fields and its openPco action to a given root
 * view. The constructor looks up each id with the required-view helpers, which throw an exception
 * naming the field if a view is missing or of the wrong type. It also attaches a debounced click
 * listener on open_pco that calls target.openPco. unbind nulls the fields and removes that
 * listener.
 */
package com.allelin.cnc.viewcontroller.pco;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

import pco.offers.views.PcOptimumTextView;

public class PcoEnrollSuccessViewController_ViewBinding implements Unbinder {
  private PcoEnrollSuccessViewController target;

  private View openPcoView;

  public PcoEnrollSuccessViewController_ViewBinding(final PcoEnrollSuccessViewController target,
      View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", PcOptimumTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name, "field 'userName'", PcOptimumTextView.class);
    target.zeroPointsBody = Utils.findRequiredViewAsType(source, R.id.zero_points_body, "field 'zeroPointsBody'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, pco.offers.R.id.title, "field 'title'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", ImageView.class);
    target.pcoPoints = Utils.findRequiredViewAsType(source, R.id.pco_points, "field 'pcoPoints'", TextView.class);
    target.dollarValue = Utils.findRequiredViewAsType(source, R.id.pco_points_dollar_value, "field 'dollarValue'", TextView.class);
    target.pcoHeader = Utils.findRequiredViewAsType(source, R.id.card_pco_points_header, "field 'pcoHeader'", TextView.class);
    // topSeparator is a plain View, so it uses findRequiredView with no type cast.
    target.topSeparator = Utils.findRequiredView(source, R.id.top_separator, "field 'topSeparator'");
    target.viewOffersButton = Utils.findRequiredViewAsType(source, R.id.view_offers, "field 'viewOffersButton'", LDButton.class);
    view = Utils.findRequiredView(source, R.id.open_pco, "method 'openPco'");
    // The clicked view is kept so that unbind can detach its listener later.
    openPcoView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run openPco
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPco();
      }
    });
  }

  @Override
  public void unbind() {
    PcoEnrollSuccessViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.userName = null;
    target.zeroPointsBody = null;
    target.title = null;
    target.checkmark = null;
    target.pcoPoints = null;
    target.dollarValue = null;
    target.pcoHeader = null;
    target.topSeparator = null;
    target.viewOffersButton = null;

    // Removing the listener drops the anonymous class's hold on the target, which clearing the
    // fields alone would not release.
    openPcoView.setOnClickListener(null);
    openPcoView = null;
  }
}
