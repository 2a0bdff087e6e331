/*
 * Main scan-and-shop screen contract with leave and feedback-menu Unit streams and a stream for
 * the leave confirmation modal.
 */
package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface IShopAndScanMainViewController extends IRxViewController {
	Observable<Unit> getLeaveShopAndScanClicked();
	Observable<Unit> getProvideFeedbackMenuEvents();
	Observable<Object> showLeaveShopAndScanConfirmationModal();
}
