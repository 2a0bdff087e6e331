/*
 * Contract for the main container controller: it exposes click and navigation-change streams to
 * whatever drives it, and it offers tab switching, with or without a deeplink to deliver on
 * arrival.
 */
package com.allelin.cnc.viewcontroller;

import com.allelin.common.deeplink.Deeplink;

import io.reactivex.Observable;

import java.util.List;

import teldara.rx_and_view_controller.IRxViewController;
import teldara.viewcontroller.IViewController;

import kotlin.Unit;

public interface IMainViewController extends IRxViewController {

    /**
     * Emits an Integer on each navigation change.
     */
    Observable<Integer> getNavigationChangeAsObservable();

    Observable<Unit> showTimeslotExpiredDialog();

    Observable<Unit> getStoreClickedAsObservable();

    Observable<Unit> getTimeClickedAsObservable();

    Observable<Unit> getFeedbackClickedAsObservable();

    Observable<Unit> getInstacartButtonClickedAsObservable();

    Observable<Unit> getPcoClickedAsObservable();

    Observable<Unit> getShopScanClickedAsObservable();

    List<IViewController> getRootTabViewControllers();

    /**
     * Switches to the tab with this id.
     */
    void goToTab(int tabId);

    /**
     * Switches tabs and also hands over the deeplink for the target tab to handle.
     */
    void goToTab(int tabId, Deeplink deeplink);
}
