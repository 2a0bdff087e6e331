/*
 * Wires the background image, the code input field and the find button of
 * ShopAndScanItemByCodeViewController by looking each up by id and casting it. unbind nulls those
 * three fields so that the controller drops its references to the view tree. unbind may run only
 * once; a second call throws because the target is already cleared.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDEditText;

public class ShopAndScanItemByCodeViewController_ViewBinding implements Unbinder {
  private ShopAndScanItemByCodeViewController target;

  public ShopAndScanItemByCodeViewController_ViewBinding(ShopAndScanItemByCodeViewController target, View source) {
    this.target = target;

    // Fails during binding if any of the three ids is missing or has the wrong view type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.background, "field 'imageView'", ImageView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputEditText'", LDEditText.class);
    target.findButton = Utils.findRequiredViewAsType(source, R.id.find_button, "field 'findButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    ShopAndScanItemByCodeViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.inputEditText = null;
    target.findButton = null;
  }
}
