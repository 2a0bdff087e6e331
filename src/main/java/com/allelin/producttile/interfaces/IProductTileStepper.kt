package com.allelin.producttile.interfaces

import io.reactivex.Observable

/**
 * Contract of the stepper view in the widget
 */
interface IProductTileStepper {
    /**
     * Emits when add button is clicked
     */
    val addClicked: Observable<Unit>

    /**
     * Emits the index of the position of the stepper when subtract button is clicked
     */
    val subtractClicked: Observable<Int>

    /**
     * Emits the index of the position of the stepper when the stepper cart icon is clicked.
     */
    val cartClicked: Observable<Int>

}
