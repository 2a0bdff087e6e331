/*
 * Supplies a search tile's price text, and the replacement tokens for that text, as streams.
 * Implementers provide the inputs: the product stream, the location's shoppable flag, the UI
 * config, the context and the banner manager. The default methods run the product through
 * LDTranformers.findEntryInCart and hand the results to ProductUtils.
 */
package com.allelin.common.view.product;

import android.content.Context;

import com.allelin.common.api.models.product.ISearchProduct;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.ProductUtils;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;

import io.reactivex.Observable;

public interface ISearchProductTileViewModel {

    Context getContext();

    Observable<ISearchProduct> getSearchProductAsObservable();

    default Observable<String> getPriceStringAsObservable() {
        // Emits only when the product stream emits. withLatestFrom samples the most recent
        // shoppable flag and drops any product that arrives before that flag has emitted once.
        return this.getSearchProductAsObservable()
                .compose(LDTranformers.findEntryInCart)
                .withLatestFrom(this.getIsLocationShoppable(), (pair, isLocationShoppable) ->
                    ProductUtils.getDisplayPriceForProduct(this.getContext(), this.getIsShopAndScan(), (ISearchProduct) pair.first, pair.second, isLocationShoppable)
                );
    }

    boolean getIsShopAndScan();

    Observable<Boolean> getIsLocationShoppable();

    default Observable<StringReplacementUtils.StringReplacement[]> getPriceStringReplacementsAsObservable() {
        // combineLatest recomputes whenever the product, the UI config or the shoppable flag
        // changes, but emits nothing until all three have emitted at least once. The pair from
        // findEntryInCart is split: first is cast to ISearchProduct and second is passed on
        // unchanged.
        return Observable.combineLatest(
                this.getSearchProductAsObservable().compose(LDTranformers.findEntryInCart),
                this.getUiConfigAsObservable(),
                this.getIsLocationShoppable(),
                (pair, config, isLocationShoppable) -> ProductUtils.getStringReplacementsForProductPrice(this.getContext(), this.getIsShopAndScan(), config, (ISearchProduct) pair.first, pair.second, this.getBannerManager(), isLocationShoppable));    }
    Observable<IUiConfig> getUiConfigAsObservable();
    IBannerManager getBannerManager();
}
