/*
 * Shows blurred modal dialogs over a scanner screen for restricted items and for products that
 * were not found. Both methods build a generic dialog from string resources with two buttons whose
 * actions are null, drawn over an optional background bitmap. The not-found dialog also registers
 * an analytics listener that sets temporary tags and a screen name, then tracks a page view.
 */
package com.allelin.cnc.viewinterfaces;

import android.content.Context;
import android.graphics.Bitmap;

import com.allelin.analytics.Analytics;
import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.util.ButtonAction;
import com.allelin.pcxcore.OptionalKt;

import teldara.rx_and_view_controller.IRxViewController;

/**
 * Description: Scanner views that want to display modals for restricted items and products not
 * found.
 */
public interface IShopAndScanScannerNotificationView extends IRxViewController {

    /**
     * An empty Optional unwraps to null through orNull and is re-wrapped with
     * OptionalKt.getOptional before reaching the builder's background.
     */
    default void openRestrictedView(Optional<Bitmap> backgroundBitmap) {
        LDGenericDialog.builder(getContext())
                .title(getContext().getString(R.string.and_shop_scan_restricted_title))
                .body(getContext().getString(R.string.and_shop_scan_restricted_message))
                .action(new ButtonAction(getContext().getString(R.string.and_shop_scan_restricted_cta_learn),
                        null))
                .action(new ButtonAction(getContext().getString(R.string.scan_go_barcode_entry_error_okay),
                        null))
                .bitmapBackground(OptionalKt.getOptional(backgroundBitmap.orNull()))
                .blurred(true)
                .build()
                .show();
    }

    default void openProductNotFoundView(Optional<Bitmap> backgroundBitmap, boolean isProductSearch) {
        LDGenericDialog.builder(getContext())
                .analyticsEventListener(analyticsManager -> {
                    // The catalogue tag is set to the fixed text not-known and the restricted tag
                    // to false.
                    analyticsManager.setTempTag(Analytics.TempKey.SNS_PRODUCT_CATALOGUE, "not-known");
                    analyticsManager.setTempTag(Analytics.TempKey.SNS_PRODUCT_RESTRICTED, false);
                    // isProductSearch picks the screen name, e.g. true records SNS_SEARCH_FAILURE
                    // and false records SNS_SCAN_FAILURE.
                    analyticsManager.setTemporaryScreen(isProductSearch ? Analytics.Screen.SNS_SEARCH_FAILURE : Analytics.Screen.SNS_SCAN_FAILURE);
                    // Tracked after the temporary tags and screen are set, so the page view
                    // carries them.
                    analyticsManager.trackPageView();
                })
                .title(getContext().getString(R.string.and_shop_scan_unknown_title))
                .body(getContext().getString(R.string.barcode_scan_error_not_found))
                .action(new ButtonAction(getContext().getString(R.string.and_shop_scan_unknown_cta_try_again),
                        null))
                .action(new ButtonAction(getContext().getString(R.string.scan_go_barcode_entry_error_okay),
                        null))
                .bitmapBackground(OptionalKt.getOptional(backgroundBitmap.orNull()))
                .blurred(true)
                .build()
                .show();
    }

    /**
     * Both dialogs take their builder context and every string from this context.
     */
    @Override
    Context getContext();
}
