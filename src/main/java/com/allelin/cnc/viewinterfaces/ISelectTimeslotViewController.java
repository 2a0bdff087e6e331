/*
 * Timeslot picker contract: emits its list's layout manager on scroll and clicks on the
 * try-another-location action.
 */
package com.allelin.cnc.viewinterfaces;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;

import teldara.rx_and_view_controller.IRxViewController;

import kotlin.Unit;

public interface ISelectTimeslotViewController extends IRxViewController {
	Observable<LinearLayoutManager> getOnScrollAsObservable();

	Observable<Unit> tryAnotherLocationClicked();
}
