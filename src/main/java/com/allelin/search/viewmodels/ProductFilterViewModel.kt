package com.allelin.search.viewmodels

import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.Value

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/***
 * View model for the product filters. It receives the selected filter by the user.
 *
 * @param filters supply entire filter facet group model, will be useful for clear all filters
 * option.
 */
class ProductFilterViewModel(
    val filters: Observable<List<FilterGroups>>
) {
    lateinit var filterValueCheckChanges: Observable<Value>

    lateinit var clearChanges: Observable<Unit>

    /**
     * This function creates the filter ViewState
     */
    fun init(view: IProductFilterView) {
        // Writes the new state onto the shared Value before passing it on, so subscribers see the
        // updated selected field.
        filterValueCheckChanges = view.filterValueChanges
            .doOnNext { it.first.selected = it.second }
            .map { it.first }
        // Clearing resets every value in the most recent filter list; clicks before filters has
        // emitted are dropped by withLatestFrom.
        clearChanges = view.clearChanges
            .withLatestFrom(filters, BiFunction<Unit, List<FilterGroups>, List<FilterGroups>> { _, u -> u })
            .doOnNext { list ->
                for (group in list) {
                    for (value in group.values) {
                        value.selected = false
                    }
                }
            }
            .map {
                // Subscribers only learn that a clear happened; the reset state is read from the
                // shared filter objects.
                Unit
            }
    }
}
