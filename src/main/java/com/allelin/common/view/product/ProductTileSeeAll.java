/*
 * Shows a see-all card whose button click stream is built once at construction and shared. Every
 * constructor inflates the layout, binds the button, creates the stream and sets the button label,
 * so getSeeAllClicked returns the same non-null stream on each call.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;

import io.reactivex.Observable;

import kotlin.Unit;

public class ProductTileSeeAll extends ConstraintLayout{

  @BindView(R.id.btn_see_all)
  LDButton seeAllButton;

  Observable<Unit> seeAllClicked;

  public Observable<Unit> getSeeAllClicked(){
    return seeAllClicked;
  }

  public ProductTileSeeAll(Context context) {
    super(context);
    init();
  }

  public ProductTileSeeAll(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ProductTileSeeAll(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.tile_product_see_all, this);
    ButterKnife.bind(this);
    // Without share, each subscriber would set its own click listener on the button and replace
    // the one before it. share makes all subscribers use one listener, attached on the first
    // subscription and removed after the last one ends.
    seeAllClicked = RxView.clicks(seeAllButton).share();
    seeAllButton.setText(R.string.departments_see_all);
  }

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
