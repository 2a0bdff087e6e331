/*
 * Contract for a product tile view, typed by the product model it shows. The owner pushes data
 * with updateWithProduct and can attach click handlers through the setters or observe taps as
 * streams. The type parameter lets search tiles and detail tiles share one contract.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.view.View;

import com.allelin.cart.ICartEntry;
import com.allelin.common.api.models.product.IEntityProduct;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IProductTile<T extends IEntityProduct> {

    void updateWithProduct(T product);
    Context getContext();
    void setTileClickedListener(View.OnClickListener clickedListener);
    void setCartClickedListener(View.OnClickListener clickedListener);
    void setDecrementClicked(View.OnClickListener clickedListener);
    void setIncrementClicked(View.OnClickListener clickedListener);
    void setAddToFavouritesClickedListener(View.OnClickListener clickedListener);
    void setRemoveFromFavouritesClickedListener(View.OnClickListener removeClickedOnClickListener);
    void setInstructionsClickedListener(View.OnClickListener clickedListener);
    void setQuantityChangeListener(IQuantityChangeListener listener);
    Observable<Unit> getTileClickedAsObservable();
    Observable<Unit> getFavouriteClickedAsObservable();
    /**
     * Unlike the Unit click streams, this one emits the cart entry after each quantity change.
     */
    Observable<ICartEntry> getQuantityChanged();
    Observable<Unit> getDealClickedAsObservable();
    ILDTextWidget.TextClass getBaseTextClassForProductPrice();
}
