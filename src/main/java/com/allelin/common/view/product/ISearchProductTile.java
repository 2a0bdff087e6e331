/*
 * Search-result tile contract. On top of the generic tile for ISearchProduct, it adds binding from
 * a list-view ProductModel and a query for whether the quantity stepper is visible.
 */
package com.allelin.common.view.product;

import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.ui.widget.product.ILDProductListView;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ISearchProductTile extends IProductTile<ISearchProduct> {
    @Override
    Observable<Unit> getDealClickedAsObservable();

    @Override
    Observable<Unit> getTileClickedAsObservable();

    void bind (ILDProductListView.ProductModel model);

    boolean isStepperShowing();

    interface QuantityChangedListener {
        /**
         * The quantity arrives as a double, so fractional amounts fit.
         */
        void QuantityChanged(double qty);
    }
}
