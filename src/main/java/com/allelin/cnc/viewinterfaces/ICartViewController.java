/*
 * Declares the cart screen's event streams and the row model the cart adapter displays. Click
 * events arrive as signal-only streams. The clear-cart confirmation and removed-items methods
 * return streams rather than plain values, so callers must subscribe to get their outcome.
 * CartEntryModel holds display strings and flags for one entry alongside the entry it came from.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.cart.ICartEntry;
import com.allelin.cnc.adapters.CartAdapter;

import io.reactivex.Observable;

import java.util.List;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

import lombok.Data;
import lombok.NonNull;

public interface ICartViewController extends IRxViewController, ISnackbarPresenter {
    Observable<Unit> getCheckoutClickedAsObservable();
    Observable<Object> getClearCartClickedAsObservable();
    Observable<Object> getShowClearCartConfirmation(List<ICartEntry> entries, Boolean showCartClear);
    Observable<List<ICartEntry>> showRemovedItems(List<ICartEntry> entries);

    @Data
    class CartEntryModel implements CartAdapter.AdapterItem {
        Integer id;
        String productId;
        String pricePerUnit;
        String imageUrl;
        String title;
        String totalPrice;
        String productDeal;
        boolean isShopAndScan;
        String displayQuantity;
        boolean hasInstructions;
        boolean showSubAction;
        String articleNumber;
        boolean isOffline;
        // The cart entry this model was built from.
        @NonNull
        ICartEntry backingEntry;
        boolean showStepper;
        boolean selected;
        private boolean weighted;

        public CartEntryModel(@NonNull ICartEntry backingEntry) {
            this.backingEntry = backingEntry;
        }
    }
}
