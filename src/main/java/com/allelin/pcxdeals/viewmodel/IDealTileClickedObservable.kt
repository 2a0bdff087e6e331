/*
 * Implemented by a view to hand its tile-click stream to L1DealsViewModel.
 */
package com.allelin.pcxdeals.viewmodel

import io.reactivex.Observable

interface IDealTileClickedObservable {
    val dealTileClickedAsObservable: Observable<DealTile>
}
