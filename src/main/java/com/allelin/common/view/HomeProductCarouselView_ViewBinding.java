/*
 * Connects HomeProductCarouselView's title, cta and recyclerView fields to views found by id under
 * a source view, and clears them again on unbind. The one-argument constructor searches the target
 * view itself. findRequiredViewAsType fails when a view is missing or has the wrong type. A second
 * unbind throws because the target reference is cleared on the first.
 */
package com.allelin.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.product.LDProductRecyclerView;

public class HomeProductCarouselView_ViewBinding implements Unbinder {
  private HomeProductCarouselView target;

  public HomeProductCarouselView_ViewBinding(HomeProductCarouselView target) {
    this(target, target);
  }

  public HomeProductCarouselView_ViewBinding(HomeProductCarouselView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_carousel_label, "field 'title'", LDTextView.class);
    target.cta = Utils.findRequiredViewAsType(source, R.id.btn_carousel_cta, "field 'cta'", LDButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_carousel_products, "field 'recyclerView'", LDProductRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeProductCarouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cta = null;
    target.recyclerView = null;
  }
}
