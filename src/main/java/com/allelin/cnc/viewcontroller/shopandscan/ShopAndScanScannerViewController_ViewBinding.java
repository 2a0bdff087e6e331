/*
 * Connects the scanner controller's eight view fields to views in its layout by id, and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is missing or the
 * view has another type. The description string names the field involved.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.BarcodeFocusLayout;
import com.allelin.common.ui.widget.BarcodeOverlayLayout;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDImageButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.LDTooltipLayout;

public class ShopAndScanScannerViewController_ViewBinding implements Unbinder {
  /**
   * Held between binding and unbind. Becoming null marks the bindings as cleared.
   */
  private ShopAndScanScannerViewController target;

  public ShopAndScanScannerViewController_ViewBinding(ShopAndScanScannerViewController target,
                                                      View source) {
    this.target = target;

    // Binding order matches the field order in the controller. Every field is required, so a
    // layout lacking any of these ids fails here before onCreate continues.
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", BarcodeView.class);
    target.barcodeFocusView = Utils.findRequiredViewAsType(source, R.id.barcode_focus_layout, "field 'barcodeFocusView'", BarcodeFocusLayout.class);
    target.subtotalTextView = Utils.findRequiredViewAsType(source, R.id.subtotal_text_view, "field 'subtotalTextView'", LDTextView.class);
    target.torchButton = Utils.findRequiredViewAsType(source, R.id.torch_button, "field 'torchButton'", ToggleButton.class);
    target.barcodeOverlayLayout = Utils.findRequiredViewAsType(source, R.id.barcode_overlay, "field 'barcodeOverlayLayout'", BarcodeOverlayLayout.class);
    target.dismissItemByCodeSuggestionButton = Utils.findRequiredViewAsType(source, R.id.dismiss_button, "field 'dismissItemByCodeSuggestionButton'", LDImageButton.class);
    target.itemByCodeSuggestionView = Utils.findRequiredViewAsType(source, R.id.item_by_code_tooltip, "field 'itemByCodeSuggestionView'", LDTooltipLayout.class);
    target.itemByCodeButton = Utils.findRequiredViewAsType(source, R.id.item_by_code_button, "field 'itemByCodeButton'", LDButton.class);
  }

  @Override
  public void unbind() {
    ShopAndScanScannerViewController target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the views once they are unbound.
    target.barcodeView = null;
    target.barcodeFocusView = null;
    target.subtotalTextView = null;
    target.torchButton = null;
    target.barcodeOverlayLayout = null;
    target.dismissItemByCodeSuggestionButton = null;
    target.itemByCodeSuggestionView = null;
    target.itemByCodeButton = null;
  }
}
