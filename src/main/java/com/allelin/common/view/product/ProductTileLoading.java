/*
 * Shows a placeholder product tile, inflating the same fixed layout into itself from every
 * constructor.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.allelin.cnc.R;

public class ProductTileLoading extends ConstraintLayout {
  public ProductTileLoading(Context context) {
    super(context);
    init();
  }

  public ProductTileLoading(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ProductTileLoading(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.tile_product_loading, this);
  }

  /**
   * Mode 0 gives card_root the ratio string "V,4:5", and mode 1 gives it "H,4:5", so its height
   * follows its width. Any other mode reapplies the cloned constraints unchanged.
   */
  public void setParentLayoutMode(int layoutMode) {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(this);
    switch (layoutMode) {
      case 0:
        constraintSet.setDimensionRatio(R.id.card_root, "V,4:5");
        break;
      case 1:
        constraintSet.setDimensionRatio(R.id.card_root, "H,4:5");
        break;
    }
    constraintSet.applyTo(this);
  }
}
