/*
 * Offers list view that emits the groupable offer whose my-list control was clicked.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.common.db.entity.IGroupablePcoOffer;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

public interface IPcoOffersViewController extends IRxViewController {
    Observable<IGroupablePcoOffer> getMyListClicks();
}
