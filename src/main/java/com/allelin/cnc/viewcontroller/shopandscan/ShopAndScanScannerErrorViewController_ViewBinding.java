/*
 * Finds the error screen's background image and four suggestion views by id and assigns them to
 * the controller. It fails when a view is missing or has another type. unbind nulls those fields
 * and can succeed only once per binding.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.cnc.R;
import com.allelin.cnc.view.ShopAndScanSuggestionView;

public class ShopAndScanScannerErrorViewController_ViewBinding implements Unbinder {
  private ShopAndScanScannerErrorViewController target;

  @UiThread
  public ShopAndScanScannerErrorViewController_ViewBinding(
      ShopAndScanScannerErrorViewController target, View source) {
    this.target = target;

    // The description string passed with each lookup names the field in the failure message when
    // the view is missing or mistyped.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", ImageView.class);
    target.scanningSuggestionView = Utils.findRequiredViewAsType(source, R.id.scanning_suggestion, "field 'scanningSuggestionView'", ShopAndScanSuggestionView.class);
    target.lookupSuggestionView = Utils.findRequiredViewAsType(source, R.id.lookup_suggestion, "field 'lookupSuggestionView'", ShopAndScanSuggestionView.class);
    target.flashlightSuggestionView = Utils.findRequiredViewAsType(source, R.id.flashlight_suggestion, "field 'flashlightSuggestionView'", ShopAndScanSuggestionView.class);
    target.helpSuggestionView = Utils.findRequiredViewAsType(source, R.id.help_suggestion, "field 'helpSuggestionView'", ShopAndScanSuggestionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAndScanScannerErrorViewController target = this.target;
    // The first unbind clears target, so any later unbind fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to these views after unbind.
    target.backgroundImageView = null;
    target.scanningSuggestionView = null;
    target.lookupSuggestionView = null;
    target.flashlightSuggestionView = null;
    target.helpSuggestionView = null;
  }
}
