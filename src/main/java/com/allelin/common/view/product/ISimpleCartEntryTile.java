/*
 * Contract for a compact cart-entry tile. showStepper returns a stream of Integer and entry pairs
 * for a given entry and instructions action. Cart taps, instruction taps and the
 * delete-to-change-weight view are exposed as streams, and the tile stores analytics context data
 * set by its owner.
 */
package com.allelin.common.view.product;

import androidx.core.util.Pair;

import com.allelin.analytics.product.ProductTileAnalyticsContextData;
import com.allelin.cart.InstructionsAction;
import com.allelin.common.api.models.cart.EntriesItem;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ISimpleCartEntryTile {
    Observable<Pair<Integer, EntriesItem>> showStepper(EntriesItem entry, InstructionsAction action);
    Observable<Object> showDeleteToChangeWeightView();
    Observable<Unit> getCartClickedAsObservable();
    Observable<Object> getInstructionsClickedAsObservable();

    void setAnalyticsContextData(ProductTileAnalyticsContextData sourceActivity);

    ProductTileAnalyticsContextData getAnalyticsContextData();
}
