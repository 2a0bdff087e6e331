/*
 * Declares the event streams a product tile exposes: the product for tile clicks, cart entries for
 * quantity, increment, decrement and cart clicks, and strings for instruction and favourite
 * clicks.
 */
package com.allelin.common.ui.widget.product;

import com.allelin.cart.ICartEntry;
import com.allelin.cart.IProduct;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface IProductTileView extends IContextProvider {
	Observable<IProduct> getTileClickedAsObservable();

	Observable<ICartEntry> getQuantityChangedAsObservable();

	Observable<ICartEntry> getIncrementClickedAsObservable();

	Observable<ICartEntry> getDecrementClickedAsObservable();

	Observable<ICartEntry> getCartClickedAsObservable();

	Observable<String> getInstructionsClickedAsObservable();

	Observable<String> getAddToFavouritesClickedAsObservable();

	Observable<String> getRemoveFromFavouritesClickedASObservable();

	/**
	 * Typed as an ObservableSource so it can be passed to RxJava's takeUntil on the streams above.
	 */
	ObservableSource<?> takeUntilSource();
}
