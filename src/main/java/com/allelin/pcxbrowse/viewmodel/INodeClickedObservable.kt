package com.allelin.pcxbrowse.viewmodel

import io.reactivex.Observable

/**
 * A screen whose category list reports the node the user tapped.
 */
interface INodeClickedObservable {
    val nodeClickedAsObservable: Observable<INavigationNode>
}
