/*
 * Exposes clicks on the view's one action button as a stream of Unit.
 */
package com.allelin.common.ui.utils;

import io.reactivex.Observable;

import kotlin.Unit;

public interface ISingleCtaEmptyStateView {
	Observable<Unit> getCtaClickedAsObservable();
}
