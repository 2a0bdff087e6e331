package com.allelin.producttile.interfaces

import io.reactivex.Observable

/**
 * Contract for the view holder
 */
interface IProductTileViewHolder {

    /**
     * When tile is clicked
     *
     * @return Observable - events when tile is clicked
     */
    val tileClicked: Observable<Unit>

    /**
     * When tab item is selected
     *
     * @return Observable - events when tab item is selected
     */
    val dealTabSelected: Observable<Int>

    /**
     * Observes on deals open clicked events
     *
     * @return Observable - events when deals open clicked
     */
    val dealsOpenClicked: Observable<Unit>

    /**
     * Observes on deals close clicked events
     *
     * @return Observable - events when deals close clicked
     */
    val dealsClosedClicked: Observable<Unit>

    /**
     * Observes on favourites icon clicked
     *
     * @return Observable - events when favourites are clicked
     */
    val favouritesClicked: Observable<Unit>

}
