/*
 * Finds the see-all button by id inside the source view and stores it on the target, then clears
 * it on unbind. The one-argument form searches the target itself. A second unbind throws because
 * the stored target is already null.
 */
package com.allelin.common.view.product;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

public class ProductTileSeeAll_ViewBinding implements Unbinder {
  private ProductTileSeeAll target;

  @UiThread
  public ProductTileSeeAll_ViewBinding(ProductTileSeeAll target) {
    this(target, target);
  }

  @UiThread
  public ProductTileSeeAll_ViewBinding(ProductTileSeeAll target, View source) {
    this.target = target;

    target.seeAllButton = Utils.findRequiredViewAsType(source, R.id.btn_see_all, "field 'seeAllButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    ProductTileSeeAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeAllButton = null;
  }
}
