/*
 * Contract for navigation data: a stream of navigation nodes, a refresh trigger, a loading-state
 * stream and a user-has-PCO-account stream.
 */
package com.allelin.pcxbrowse.repository

import com.allelin.pcxbrowse.viewmodel.INavigationNode
import io.reactivex.Observable

interface DataService {
  fun getNavigationNode(): Observable<INavigationNode>
  fun refreshNavigationInfo()
  fun getIsLoading(): Observable<Boolean>
  fun getUserHasPcoAccount(): Observable<Boolean>
}
