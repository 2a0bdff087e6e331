/*
 * Finds the five required views of the store link panel by id and assigns them to a
 * StoreLocatorLinkViewController's fields, then clears those fields in unbind. A missing or
 * wrongly typed view makes the constructor throw. Unbind can run only once per binding.
 */
package com.allelin.cnc.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDImageView;
import com.allelin.common.ui.widget.LDTextView;

public class StoreLocatorLinkViewController_ViewBinding implements Unbinder {
  private StoreLocatorLinkViewController target;

  public StoreLocatorLinkViewController_ViewBinding(StoreLocatorLinkViewController target, View source) {
    this.target = target;

    // Lookups run in order, so a failure leaves the earlier fields set and the later ones null.
    target.dismissButton = Utils.findRequiredViewAsType(source, R.id.shop_location_close, "field 'dismissButton'", LDImageButton.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.shop_location_image, "field 'iconImageView'", LDImageView.class);
    target.storeTextView = Utils.findRequiredViewAsType(source, R.id.shop_location_store, "field 'storeTextView'", LDTextView.class);
    target.linkTextView = Utils.findRequiredViewAsType(source, R.id.shop_location_store_link, "field 'linkTextView'", LDTextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.shop_location_action, "field 'actionButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    StoreLocatorLinkViewController target = this.target;
    // Nulling the held target before the fields are cleared means a second unbind throws instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissButton = null;
    target.iconImageView = null;
    target.storeTextView = null;
    target.linkTextView = null;
    target.actionButton = null;
  }
}
