/*
 * Supplies the category listing's tap streams: tapped child nodes and show-all taps.
 */
package com.allelin.cnc.viewmodel

import com.allelin.common.db.entity.NavigationNode

import io.reactivex.Observable

interface ICategoryListingEventSource {
    val itemClicked: Observable<NavigationNode>
    val showAllClicked: Observable<NavigationNode>
}
