package com.allelin.search.viewmodels

import com.allelin.pcx.models.api.Value

import io.reactivex.Observable

/**
 * Interface for the ProductFilterView. This interface handles the transmitting of ProductFilterView
 * events to the ProductFilterViewModel
 */
interface IProductFilterView {

    /**
     * Here we receive all the events from the product filter.
     * Every time a filter item is selected or deselected, a new item is emitted
     * by this observable. First item of the Pair is the changed value and the
     * second field is the status of the filter value now, i.e if a filter was selected
     * now it will be true and false otherwise.
     */
    val filterValueChanges: Observable<Pair<Value, Boolean>>

    /**
     * When the clear filter button is clicked this event will get emitted with no
     * information except the information that a click has occurred.
     */
    val clearChanges: Observable<Unit>
}
