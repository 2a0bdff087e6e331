package com.allelin.cnc.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * Stands in when the rows stream ends without a list: a new empty list for each subscriber, so the
 * carousel added later goes into a list of its own.
 */
internal object CategoryListingViewModelInitRowsEmptyListClosure : ObservableSource<MutableList<CategoryListModel>> {
    override fun subscribe(observer: Observer<in MutableList<CategoryListModel>>) {
        Observable.fromCallable { mutableListOf<CategoryListModel>() }.subscribe(observer)
    }
}
