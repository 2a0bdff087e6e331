/*
 * Offer details view exposing my-list clicks as a Unit stream.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface IPcoOfferDetailsViewController extends IRxViewController {
    Observable<Unit> getMyListClicks();
}
