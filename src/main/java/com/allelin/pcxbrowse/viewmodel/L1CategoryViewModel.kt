package com.allelin.pcxbrowse.viewmodel

import com.allelin.pcxbrowse.repository.L1CategoryRepository
import io.reactivex.Observable

/**
 * The top-level browse screen: the navigation tree to show, its loading state, and the category
 * whose sub-categories should open when the user taps one.
 */
class L1CategoryViewModel(private val repository: L1CategoryRepository) {

    val navigationNodeObservable: Observable<INavigationNode>
        get() = repository.getNavigationNode()

    val isLoading: Observable<Boolean>
        get() = repository.getIsLoading()

    /**
     * Taps on nodes of the last screen passed to init.
     */
    lateinit var showCategoryListObservable: Observable<INavigationNode>
        private set

    fun init(source: INodeClickedObservable) {
        showCategoryListObservable = source.nodeClickedAsObservable
    }

    fun refreshNavigationInfo() {
        repository.refreshNavigationInfo()
    }
}
