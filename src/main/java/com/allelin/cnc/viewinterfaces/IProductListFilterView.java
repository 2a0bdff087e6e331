/*
 * Filter panel contract: emits each facet value with its new checked state, and clear requests as
 * Unit.
 */
package com.allelin.cnc.viewinterfaces;

import androidx.core.util.Pair;

import com.allelin.common.api.models.product.Facet;

import io.reactivex.Observable;

import kotlin.Unit;

public interface IProductListFilterView {
	Observable<Pair<Facet.FacetValue, Boolean>> getFacetValueChanges();

	Observable<Unit> getClearChanges();
}
