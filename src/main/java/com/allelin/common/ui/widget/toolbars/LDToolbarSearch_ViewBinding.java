/*
 * Connects LDToolbarSearch to its layout. The constructor finds the search field and the clear and
 * barcode buttons under the source view, stores them in the toolbar's fields, and routes clear
 * clicks to clearClicked through a debouncing listener. unbind reverses this once, clearing the
 * fields and the listener.
 */
package com.allelin.common.ui.widget.toolbars;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDEditText;
import com.allelin.common.ui.widget.LDImageButton;

public class LDToolbarSearch_ViewBinding implements Unbinder {
  private LDToolbarSearch target;

  /**
   * This is kept only so unbind can remove the clear button's listener.
   */
  private View clearView;

  public LDToolbarSearch_ViewBinding(LDToolbarSearch target) {
    this(target, target);
  }

  public LDToolbarSearch_ViewBinding(final LDToolbarSearch target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LDEditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'clearClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", LDImageButton.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearClicked();
      }
    });
    target.barcode = Utils.findRequiredViewAsType(source, R.id.barcode, "field 'barcode'", LDImageButton.class);
  }

  @Override
  public void unbind() {
    LDToolbarSearch target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.clear = null;
    target.barcode = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
