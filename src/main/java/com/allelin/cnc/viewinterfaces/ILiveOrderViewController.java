/*
 * Live order view contract exposing cancel-order and add-to-favourites clicks as Unit streams,
 * with lifecycle and context from its parent interfaces.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface ILiveOrderViewController extends IRxViewController, IContextProvider {
    Observable<Unit> getCancelOrderClickedAsObservable();
    Observable<Unit> getAddToFavouritesClickedAsObservable();
}
