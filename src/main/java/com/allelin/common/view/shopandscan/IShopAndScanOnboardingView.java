/*
 * Click streams the onboarding view exposes to its view model: the end button, the start button
 * and the content area.
 */
package com.allelin.common.view.shopandscan;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IShopAndScanOnboardingView {
    Observable<Unit> getEndButtonClicked();
    Observable<Unit> getStartButtonClicked();
    Observable<Unit> getViewClicked();
}
