/*
 * Repository that passes each navigation, loading-state and account query, and the refresh
 * request, straight to the given DataService without caching or changing results. It is declared
 * open, so it can be subclassed.
 */
package com.allelin.pcxbrowse.repository

import com.allelin.pcxbrowse.viewmodel.INavigationNode
import io.reactivex.Observable

open class L1CategoryRepository(private val service: DataService) {

  fun getNavigationNode(): Observable<INavigationNode> {
    return service.getNavigationNode()
  }

  fun getUserHasPcoAccount(): Observable<Boolean> {
    return service.getUserHasPcoAccount()
  }

  fun getIsLoading(): Observable<Boolean> {
    return service.getIsLoading()
  }

  fun refreshNavigationInfo() {
    service.refreshNavigationInfo()
  }
}
