/*
 * Binds the nine view fields of WeeklyFlyerGraphicViewController to views found in a layout, and
 * clears them again. The constructor looks up each id in the source view and assigns the result to
 * the matching target field. unbind nulls those fields and drops the target, so it can run only
 * once per binding.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.LDLoadingView;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.product.ProductNoResults;

public class WeeklyFlyerGraphicViewController_ViewBinding implements Unbinder {
  private WeeklyFlyerGraphicViewController target;

  public WeeklyFlyerGraphicViewController_ViewBinding(WeeklyFlyerGraphicViewController target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name goes into the error message.
    target.noFlyersView = Utils.findRequiredViewAsType(source, R.id.no_products_view, "field 'noFlyersView'", ProductNoResults.class);
    target.weeklyFlyerContainer = Utils.findRequiredViewAsType(source, R.id.weekly_flyer_container, "field 'weeklyFlyerContainer'", FrameLayout.class);
    target.accessibility = Utils.findRequiredViewAsType(source, R.id.accessibility_view, "field 'accessibility'", ViewGroup.class);
    target.dropDownButton = Utils.findRequiredViewAsType(source, R.id.selected_date_dropdown_button, "field 'dropDownButton'", LDImageView.class);
    target.newFlyerTextView = Utils.findRequiredViewAsType(source, R.id.item_new_deal_iv, "field 'newFlyerTextView'", LDTextView.class);
    target.selectedDateTextView = Utils.findRequiredViewAsType(source, R.id.selected_flyer_date, "field 'selectedDateTextView'", LDTextView.class);
    target.dropDownContainer = Utils.findRequiredViewAsType(source, R.id.date_dropdown_container, "field 'dropDownContainer'", ConstraintLayout.class);
    target.viewListButton = Utils.findRequiredViewAsType(source, R.id.view_list_button, "field 'viewListButton'", LDButton.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LDLoadingView.class);
  }

  @Override
  public void unbind() {
    WeeklyFlyerGraphicViewController target = this.target;
    // A second unbind on the same binding throws instead of nulling the fields again. The target
    // is cleared first to mark the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noFlyersView = null;
    target.weeklyFlyerContainer = null;
    target.accessibility = null;
    target.dropDownButton = null;
    target.newFlyerTextView = null;
    target.selectedDateTextView = null;
    target.dropDownContainer = null;
    target.viewListButton = null;
    target.loadingView = null;
  }
}
