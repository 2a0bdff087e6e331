/*
 * Streams a search result listing's view inputs: query text, load-more, sort and filter taps, the
 * chosen sort option and changed filter groups.
 */
package com.allelin.cnc.viewmodel

import com.allelin.pcx.models.api.FilterGroups
import com.allelin.pcx.models.api.SortOption

import io.reactivex.Observable

interface ISearchResultPlpViewController {
    val searchQueryAsObservable: Observable<String>
    val loadMoreAsObservable: Observable<Unit>
    val selectedSortOptionAsObservable: Observable<SortOption>
    val sortClickedObservable: Observable<Unit>
    val filterClickedObservable: Observable<Unit>
    val filterChanges: Observable<List<FilterGroups>>
}
