/*
 * Binds ProductDealsViewPager's close button and pager fields from a source view, and routes taps
 * on the close button to closeClicked through a debouncing listener. The one-argument constructor
 * uses the target itself as the source view. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.allelin.common.view.product;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;

public class ProductDealsViewPager_ViewBinding implements Unbinder {
  private ProductDealsViewPager target;

  private View closeView;

  @UiThread
  public ProductDealsViewPager_ViewBinding(ProductDealsViewPager target) {
    this(target, target);
  }

  @UiThread
  public ProductDealsViewPager_ViewBinding(final ProductDealsViewPager target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'closeClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    // Kept so that unbind can still detach the click listener after the target's close field has
    // been cleared.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    target.deals = Utils.findRequiredViewAsType(source, R.id.deals, "field 'deals'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDealsViewPager target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.deals = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
