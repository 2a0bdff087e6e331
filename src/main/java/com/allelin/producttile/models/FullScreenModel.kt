/*
 * Whole-list models for error and empty states; only the empty-search variant carries an event,
 * the try-another-search click.
 */
package com.allelin.producttile.models

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

sealed class FullScreenModel : PcxProductTileModel() {

    object ErrorProductTileModel : FullScreenModel()

    object EmptyFilterProductTileModel : FullScreenModel()

    /**
     * A class, not an object, so each instance has its own subject and subscribers.
     */
    class EmptySearchProductTileModel : FullScreenModel() {
        private val tryAnotherSearchClickedSubject = PublishSubject.create<Unit>()
        /**
         * hide() stops subscribers from pushing events, so tryAnotherSearchClicked is the only
         * emitter.
         */
        val tryAnotherSearchClickedObs: Observable<Unit> = tryAnotherSearchClickedSubject.hide()

        fun tryAnotherSearchClicked() {
            tryAnotherSearchClickedSubject.onNext(Unit)
        }
    }

    object EmptyFavouritesProductTileModel : FullScreenModel()
}
