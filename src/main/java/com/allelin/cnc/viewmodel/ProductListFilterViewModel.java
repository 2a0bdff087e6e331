/*
 * Holds the filter screen's facet state. A checkbox change sets the selected flag on the changed
 * facet value and re-emits that value. A clear action deselects every value in the latest facet
 * list. @Data supplies getters for the streams, which stay null until init runs.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cnc.viewinterfaces.IProductListFilterView;
import com.allelin.common.api.models.product.Facet;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

import lombok.Data;

@Data
public class ProductListFilterViewModel {

	private final Observable<List<Facet>> facets;

	private Observable<Facet.FacetValue> facetValueCheckChanges;
	private Observable<Unit> clearChanges;

	public ProductListFilterViewModel(Observable<List<Facet>> facets) {
		this.facets = facets;
	}

	public void init(IProductListFilterView view) {
		// Pairs with a null value or null flag are dropped before any change. The change runs in
		// doOnNext, so it repeats once per subscriber.
		facetValueCheckChanges = view.getFacetValueChanges()
			.filter(pair -> pair.first != null && pair.second != null)
			.doOnNext(pair -> pair.first.setSelected(pair.second))
			.map(pair -> pair.first);

		// A clear that arrives before the facets first emit is dropped by withLatestFrom.
		clearChanges = view.getClearChanges()
				.withLatestFrom(facets, (x, list) -> list)
				.doOnNext(this::clearSelection)
				.map(x -> Unit.INSTANCE);
	}

	private void clearSelection(List<Facet> facetList) {
		for (Facet facet : facetList) {
			for (Facet.FacetValue facetValue : facet.values) {
				facetValue.setSelected(false);
			}
		}
	}
}
