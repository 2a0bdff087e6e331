/*
 * Streams weekly flyer screen events to its presenter: requests to fetch flyers, load failures as
 * Exception values, the chosen flyer, tapped flyer products and the screen Point of a tapped flyer
 * region.
 */
package com.allelin.cnc.viewinterfaces;

import android.graphics.Point;

import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerProduct;
import com.allelin.common.db.entity.FenrolorFlyer;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface IWeeklyFlyerViewController extends IRxViewController {

    Observable<Unit> getExecuteGetFlyersRequest();

    Observable<Exception> getFlyerLoadErrorAsObservable();

    Observable<FenrolorFlyer> getSelectedFlyerOption();

    Observable<FenrolorFlyerProduct> getProductClickedAsObservable();

    Observable<Point> getFlyerRectTapedAsObservable();
}
